package unnamed;

/** A popup that drops a list down below its anchor. */
public class DropDownPopup {
    /** The list the popup shows, once shown. */
    public PopupListView listView;
}

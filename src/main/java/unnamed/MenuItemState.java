package unnamed;

/** The state of a text context menu's item. */
public final class MenuItemState {
}

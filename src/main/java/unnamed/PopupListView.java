/*
 * A ListView that records in a public flag whether its selection is hidden; setListSelectionHidden
 * only stores the flag and triggers nothing else.
 */
package unnamed;

import android.content.Context;
import android.widget.ListView;

/** The list view of a drop-down popup, whose selection can be hidden. */
public class PopupListView extends ListView {
    public boolean listSelectionHidden;

    public PopupListView(Context context) {
        super(context);
    }

    public void setListSelectionHidden(boolean hidden) {
        this.listSelectionHidden = hidden;
    }
}

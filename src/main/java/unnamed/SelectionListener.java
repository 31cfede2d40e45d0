/*
 * Item-selection listener with two behaviours chosen by a kind byte. Kind 0 acts on a drop-down
 * popup's list, and any other kind forwards the position to a SearchView. Nothing-selected events
 * are ignored.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;


public final class SelectionListener implements AdapterView.OnItemSelectedListener {
    public final byte kind;
    public final Object target;

    public SelectionListener(Object object, byte b) {
        this.kind = b;
        this.target = object;
    }

    private final void onNothingSelectedInPopup(AdapterView adapterView) {
    }

    private final void onNothingSelectedInSearch(AdapterView adapterView) {
    }

    @Override
    public final void onItemSelected(AdapterView adapterView, View view, int i,
                                     long j) {
        switch (this.kind) {
            case 0:
                // Position -1 is AdapterView.INVALID_POSITION. Only a real position unhides the
                // selection, and a popup without a list view is left alone.
                if (i != -1) {
                    PopupListView listView = ((DropDownPopup) this.target).listView;
                    if (listView != null) {
                        listView.setListSelectionHidden(false);
                    }
                }
                return;
            default:
                ((SearchView) this.target).n(i);
                return;
        }
    }

    @Override
    public final void onNothingSelected(AdapterView adapterView) {
        switch (this.kind) {
            case 0:
                return;
            default:
                return;
        }
    }
}

/*
 * Adds a way to copy one suggestion into the query box.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.widget.CursorAdapter;

/** A search view whose query can be taken from one of its suggestions. */
public class SearchView extends android.widget.SearchView {
    public SearchView(Context context) {
        super(context);
    }

    /** Shows the suggestion at the position as the query, without submitting it. */
    public void n(int position) {
        CursorAdapter adapter = getSuggestionsAdapter();
        Cursor cursor = adapter != null ? adapter.getCursor() : null;
        // Does nothing without an adapter or cursor, or when the position is out of range; passing
        // false to setQuery keeps the query from being submitted.
        if (cursor != null && cursor.moveToPosition(position)) {
            setQuery(adapter.convertToString(cursor), false);
        }
    }
}

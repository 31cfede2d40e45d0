/*
 * Looks up a list row's two text views, two icons and action icon once, so callers can reuse them
 * instead of searching the view each time.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import ru.raldara.vdi.R;

public final class ItemViewHolder {
    public final TextView text1;
    public final TextView text2;
    public final ImageView icon1;
    public final ImageView icon2;
    public final ImageView actionIcon;

    public ItemViewHolder(View view) {
        // findViewById returns null when a row layout lacks an id, so any of these fields may be
        // null.
        this.text1 = (TextView) view.findViewById(android.R.id.text1);
        this.text2 = (TextView) view.findViewById(android.R.id.text2);
        this.icon1 = (ImageView) view.findViewById(android.R.id.icon1);
        this.icon2 = (ImageView) view.findViewById(android.R.id.icon2);
        this.actionIcon = (ImageView) view.findViewById(R.id.row_action);
    }
}

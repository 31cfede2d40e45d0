/*
 * An abstract Android View that also serves as a NodeOwner; it only passes its context on to View.
 */
package unnamed;

import android.content.Context;
import android.view.View;

/** The view that owns a layout tree and draws it (AndroidComposeView). */
public abstract class OwnerView extends View implements NodeOwner {
    public OwnerView(Context context) {
        super(context);
    }
}

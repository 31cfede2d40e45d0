package unnamed;

import android.content.Context;

/** OwnerView as the layout steps name it; showLayoutBounds outlines each layout. */
public abstract class ComposeHostView extends OwnerView {
    public boolean showLayoutBounds;

    public ComposeHostView(Context context) {
        super(context);
    }

    public boolean getShowLayoutBounds() {
        return showLayoutBounds;
    }
}

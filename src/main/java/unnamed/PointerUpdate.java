/*
 * A Runnable that carries one cursor update, taken at construction, and writes it into the view's
 * fields when run.
 */
package unnamed;

import android.graphics.Bitmap;

import kotlin.Pair;

/** Applies the remote cursor (mode, image, hot spot) to the desktop view on the UI thread. */
public final class PointerUpdate implements Runnable {
    private final RemoteTouchView view;
    private final int type;
    private final Bitmap bitmap;
    private final int hotX;
    private final int hotY;

    public PointerUpdate(RemoteTouchView view, int type, Bitmap bitmap, int hotX, int hotY) {
        this.view = view;
        this.type = type;
        this.bitmap = bitmap;
        this.hotX = hotX;
        this.hotY = hotY;
    }

    @Override
    public void run() {
        view.cursorMode = type;
        // A null bitmap keeps the image already shown, so a change of mode or hot spot alone can
        // reuse it.
        if (bitmap != null) {
            view.overlayBitmap = bitmap;
        }
        // The hot spot is stored as floats, and invalidate then asks the view to redraw with the
        // new cursor.
        view.cursorOffset = new Pair<>((float) hotX, (float) hotY);
        view.invalidate();
    }
}

/*
 * Runs as a RemoteTouchView's long-press callback. It marks the loupe active and gives haptic
 * feedback first, then branches on touchpad mode.
 */
package unnamed;

import android.view.HapticFeedbackConstants;

import kotlin.Pair;

/**
 * The desktop view's long press (kind 7): the loupe shows the point under the finger and the cursor
 * moves there; in touchpad mode the left button is held instead, and the device buzzes.
 */
public final class IndexedRunnable implements Runnable {
    private final RemoteTouchView view;
    private final byte kind;

    public IndexedRunnable(RemoteTouchView view, byte kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void run() {
        RemoteTouchView v = view;
        v.loupeActive = true;
        v.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS);
        // In touchpad mode the press latches a drag instead: dragLatched is set, button 0 goes
        // down, and the method returns before any cursor move or loupe.
        if (v.touchpadMode) {
            v.dragLatched = true;
            v.sendMouseButton(0, true);
            return;
        }
        // The finger's down point is converted to bitmap coordinates for the cursor, while the
        // loupe is placed with the raw view coordinates.
        Pair<Float, Float> point = v.toBitmapCoords(v.downX, v.downY);
        v.moveCursor(point.getFirst(), point.getSecond());
        v.showLoupe(v.downX, v.downY);
    }
}

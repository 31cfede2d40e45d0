/*
 * Builds a matrix mapping a view's local coordinates into its window's coordinates and copies it
 * into an array. transformMatrixToGlobal gives the mapping to screen coordinates. The method then
 * walks up to the topmost View parent and shifts the matrix by that root's window location minus
 * its screen location.
 */
package unnamed;

import android.graphics.Matrix;
import android.view.View;
import android.view.ViewParent;

public final class WindowMatrixHelper {

    public final void calculateMatrixToWindow(View view, float[] surfaceParentPosition, Matrix outMatrix, int[] tmpPositionArray) {
        outMatrix.reset();
        view.transformMatrixToGlobal(outMatrix);

        ViewParent viewParent = view.getParent();
        while (viewParent instanceof View) {
            view = (View) viewParent;
            viewParent = view.getParent();
        }

        // The same array, which needs at least two elements, receives both the screen location and
        // the window location, so each is read out before the next call.
        view.getLocationOnScreen(tmpPositionArray);
        int windowX = tmpPositionArray[0];
        int windowY = tmpPositionArray[1];

        view.getLocationInWindow(tmpPositionArray);
        int surfaceX = tmpPositionArray[0];
        int surfaceY = tmpPositionArray[1];

        outMatrix.postTranslate(surfaceX - windowX, surfaceY - windowY);
        GraphicsUtils.copyMatrixToArray(outMatrix, surfaceParentPosition);
    }

    public static final WindowMatrixHelper INSTANCE = new WindowMatrixHelper();
}

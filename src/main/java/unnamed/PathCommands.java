/*
 * A thin wrapper over Compose's PathBuilder: every drawing call goes to the builder in order, and
 * nodes exposes the builder's node list so callers can read the commands as they build up.
 * Relative commands are measured from the current point the builder keeps, and close ends the
 * current subpath. horizontalLineRelative and verticalLineRelative are aliases of their ToRelative
 * forms.
 */
package unnamed;

import androidx.compose.ui.graphics.vector.PathBuilder;

import java.util.ArrayList;

/** Compose's PathBuilder; nodes is its live node list. */
public final class PathCommands {
    private final PathBuilder builder = new PathBuilder();
    public final ArrayList nodes = (ArrayList) builder.getNodes();

    public PathCommands(byte defaults) {
    }

    public void moveTo(float x, float y) {
        builder.moveTo(x, y);
    }

    public void lineTo(float x, float y) {
        builder.lineTo(x, y);
    }

    public void lineToRelative(float dx, float dy) {
        builder.lineToRelative(dx, dy);
    }

    public void horizontalLineTo(float x) {
        builder.horizontalLineTo(x);
    }

    public void horizontalLineToRelative(float dx) {
        builder.horizontalLineToRelative(dx);
    }

    public void horizontalLineRelative(float dx) {
        horizontalLineToRelative(dx);
    }

    public void verticalLineTo(float y) {
        builder.verticalLineTo(y);
    }

    public void verticalLineToRelative(float dy) {
        builder.verticalLineToRelative(dy);
    }

    public void verticalLineRelative(float dy) {
        verticalLineToRelative(dy);
    }

    public void curveTo(float x1, float y1, float x2, float y2, float x3, float y3) {
        builder.curveTo(x1, y1, x2, y2, x3, y3);
    }

    public void curveToRelative(float dx1, float dy1, float dx2, float dy2, float dx3, float dy3) {
        builder.curveToRelative(dx1, dy1, dx2, dy2, dx3, dy3);
    }

    /**
     * A reflective curve mirrors the previous curve's second control point to get its first
     * control point, as SVG's S command does.
     */
    public void reflectiveCurveTo(float x1, float y1, float x2, float y2) {
        builder.reflectiveCurveTo(x1, y1, x2, y2);
    }

    public void reflectiveCurveToRelative(float dx1, float dy1, float dx2, float dy2) {
        builder.reflectiveCurveToRelative(dx1, dy1, dx2, dy2);
    }

    public void close() {
        builder.close();
    }
}

/*
 * Converts a length in dp to pixels for the current screen.
 */
package unnamed;

/** Compose Density as the app's code uses it: dp to pixels. */
public interface ScreenDensity {
    float toPx(float dp);
}

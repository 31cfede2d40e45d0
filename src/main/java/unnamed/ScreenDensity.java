package unnamed;

/** Compose Density as the session screen uses it: dp to pixels. */
public interface ScreenDensity {
    float toPx(float dp);
}

package unnamed;

/** Compose Density as the floating menu uses it: dp to pixels. */
public interface DensityScale {
    float dpToPx(float dp);
}

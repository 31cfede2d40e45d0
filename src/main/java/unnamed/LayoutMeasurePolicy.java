package unnamed;

/** A Compose MeasurePolicy as the app's code names it; the value is carried by ComposeValue. */
public interface LayoutMeasurePolicy {
}

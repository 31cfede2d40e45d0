package unnamed;

/** A Compose MeasurePolicy; the value is carried by ComposeValue. */
public interface LayoutMeasurePolicy {
}

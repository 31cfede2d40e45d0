package unnamed;

/** A Compose MeasurePolicy of a column as the app's code names it; the value is carried by ComposeValue. */
public interface ColumnPolicy {
}

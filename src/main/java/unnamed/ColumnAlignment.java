package unnamed;

/** A Compose Alignment.Horizontal as the app's code names it; the value is carried by ComposeValue. */
public interface ColumnAlignment {
}

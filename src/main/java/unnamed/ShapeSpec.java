package unnamed;

/** A Compose Shape as the app's code names it; the value is carried by ComposeValue. */
public interface ShapeSpec {
}

package unnamed;

/** A Compose Alignment as the app's code names it; the value is carried by ComposeValue. */
public interface BoxAlignment {
}

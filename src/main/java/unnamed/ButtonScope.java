package unnamed;

/** A Compose RowScope of a button as the app's code names it; the value is carried by ComposeValue. */
public interface ButtonScope {
}

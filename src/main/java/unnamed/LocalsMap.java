package unnamed;

/** A Compose CompositionLocalMap as the app's code names it; the value is carried by ComposeValue. */
public interface LocalsMap {
}

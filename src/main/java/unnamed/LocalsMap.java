package unnamed;

/** A Compose CompositionLocalMap; the value is carried by ComposeValue. */
public interface LocalsMap {
}

package unnamed;

/** The states of a lifecycle, in order. */
public enum on0 {
    DESTROYED,
    INITIALIZED,
    CREATED,
    STARTED,
    RESUMED
}

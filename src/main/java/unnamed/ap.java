package unnamed;

/** Thrown by an operation that is not supported. */
public final class ap extends UnsupportedOperationException {
}

package unnamed;

/** The scope a sequence builder yields its items to. */
public abstract class SequenceYieldScope {
    /** Yields the item and suspends until the next one is asked for. */
    public abstract Object yield(Object item, BodyContinuation continuation);
}

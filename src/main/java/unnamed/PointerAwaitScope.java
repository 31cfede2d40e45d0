package unnamed;

/** The scope a gesture's pointer events are awaited in. */
public interface PointerAwaitScope {
}

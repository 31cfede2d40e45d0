package unnamed;

/** A coroutine scope bound to a lifecycle f. */
public final class qn0 {
    public final pn0 f;

    public qn0(pn0 f) {
        this.f = f;
    }
}

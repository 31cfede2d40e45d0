package unnamed;

/** A failed result: the exception it failed with. */
public final class dd1 {
    public final Throwable exception;

    public dd1(Throwable exception) {
        this.exception = exception;
    }
}

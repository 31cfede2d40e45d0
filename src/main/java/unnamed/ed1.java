package unnamed;

/** Result helpers under the short names the bodies call. */
public final class ed1 {
    private ed1() {
    }

    /** The exception of a failed result, or null. */
    public static Throwable a(Object result) {
        return result instanceof dd1 ? ((dd1) result).exception : null;
    }
}

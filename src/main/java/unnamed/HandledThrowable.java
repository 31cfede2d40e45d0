/*
 * Wraps a throwable with a handled flag, kept as a volatile int that is 1 for handled and 0 for
 * not, whose field offset is resolved once for Unsafe access.
 */
package unnamed;

public class HandledThrowable {
    // Offset of the handled flag, used for atomic updates through Unsafe.
    public static final long HANDLED_OFFSET;
    public final Throwable throwable;
    private volatile int _handled$volatile;

    static {
        try {
            // If the field cannot be found by name, the error escapes the static initializer and
            // the class fails to initialize, so renaming the field breaks this lookup.
            HANDLED_OFFSET = UnsafeAccess.UNSAFE.objectFieldOffset(HandledThrowable.class.getDeclaredField("_handled$volatile"));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public HandledThrowable(Throwable th, boolean z) {
        this.throwable = th;
        this._handled$volatile = z ? 1 : 0;
    }

    @Override
    public final String toString() {
        return getClass().getSimpleName() + '[' + this.throwable + ']';
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

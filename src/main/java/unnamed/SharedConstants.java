package unnamed;

/** Constants shared by library copies. */
public final class SharedConstants {
    public static final ContextKey INTERCEPTOR_KEY = SharedKeys.INTERCEPTOR;

    private SharedConstants() {
    }
}

package unnamed;

/** kotlin.Unit, the value that coroutine bodies return when done, as the copies name it: a is the one instance. */
public final class qz1 {
    public static final kotlin.Unit a = kotlin.Unit.INSTANCE;

    private qz1() {
    }
}

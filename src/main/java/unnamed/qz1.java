package unnamed;

/** The value of no value, that coroutine bodies return when done: a is the one instance. */
public final class qz1 {
    public static final qz1 a = new qz1();

    private qz1() {
    }

    @Override
    public String toString() {
        return "kotlin.Unit";
    }
}

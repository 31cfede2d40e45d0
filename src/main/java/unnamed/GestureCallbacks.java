package unnamed;

/** Holds the callbacks of a gesture. */
public final class GestureCallbacks {
}

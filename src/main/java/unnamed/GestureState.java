package unnamed;

/** The state of a gesture being detected. */
public final class GestureState {
}

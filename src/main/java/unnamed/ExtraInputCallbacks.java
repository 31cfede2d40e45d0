package unnamed;

/** Callbacks of the platform input method (the later additions). */
public interface ExtraInputCallbacks {
}

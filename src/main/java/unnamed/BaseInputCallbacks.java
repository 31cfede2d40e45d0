package unnamed;

/** Callbacks of the platform input method (the base set). */
public interface BaseInputCallbacks {
}

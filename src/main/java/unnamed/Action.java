package unnamed;

import kotlin.Unit;

/** A no-argument action (Kotlin's () -> Unit) that the app's code runs with run(). */
public interface Action extends Runnable {
}

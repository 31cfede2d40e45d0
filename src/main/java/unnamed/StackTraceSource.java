/*
 * Source of composition stack traces; traceFor takes a boxed group, so a null group can be passed.
 */
package unnamed;

import java.util.List;

/** Gives the stack trace of a composition, and whether it is composing now. */
public interface StackTraceSource {
    List traceFor(Integer group);

    boolean isComposing();
}

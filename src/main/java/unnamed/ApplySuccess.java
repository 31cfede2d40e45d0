/*
 * A single shared success result; the private constructor keeps INSTANCE the only one.
 */
package unnamed;

/** A task's changes were applied. */
public final class ApplySuccess extends ApplyResult {
    public static final ApplySuccess INSTANCE = new ApplySuccess();

    private ApplySuccess() {
    }
}

/*
 * A single check, isEnabled, reporting whether a policy is currently on.
 */
package unnamed;

/** A policy that is either enabled or not. */
public interface TogglePolicy {
    boolean isEnabled();
}

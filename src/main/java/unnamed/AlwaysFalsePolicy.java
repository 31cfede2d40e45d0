/*
 * Policy whose isEnabled check always reports false.
 */
package unnamed;

public final class AlwaysFalsePolicy implements TogglePolicy {

    @Override
    public final boolean isEnabled() {
        return false;
    }
}

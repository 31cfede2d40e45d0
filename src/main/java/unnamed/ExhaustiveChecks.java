/*
 * throwNoWhenBranchMatched never returns; it throws kotlin's NoWhenBranchMatchedException with no
 * message.
 */
package unnamed;

import kotlin.NoWhenBranchMatchedException;

/** Throw helpers the bodies call. */
public final class ExhaustiveChecks {
    private ExhaustiveChecks() {
    }

    /** Thrown where a value matched no branch of an exhaustive choice. */
    public static void throwNoWhenBranchMatched() {
        throw new NoWhenBranchMatchedException();
    }
}

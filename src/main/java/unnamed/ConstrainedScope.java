/*
 * Packs two int limits into one long that ConstraintsOps unpacks.
 */
package unnamed;

/** BoxWithConstraints' scope as the floating menu reads it: the max width (high 32 bits) and height. */
public final class ConstrainedScope {
    public final long constraints;

    public ConstrainedScope(int maxWidth, int maxHeight) {
        // The mask keeps a negative height from sign-extending over the width bits.
        this.constraints = (long) maxWidth << 32 | maxHeight & 0xffffffffL;
    }
}

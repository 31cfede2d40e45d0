/*
 * Serves as a value type, with equality and hash covering both scancode and extended flag. So 0x1D
 * plain and 0x1D extended are different keys and separate map entries.
 */
package unnamed;

import java.util.Objects;

/** A key of the remote keyboard: its PC/AT (set 1) scancode and whether it is an extended (E0) key. */
public class Key {
    public final int code;
    public final boolean extended;

    public Key(int code, boolean extended) {
        this.code = code;
        this.extended = extended;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Key && ((Key) other).code == code && ((Key) other).extended == extended;
    }

    @Override
    public int hashCode() {
        return Objects.hash(code, extended);
    }
}

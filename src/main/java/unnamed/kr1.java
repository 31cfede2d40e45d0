package unnamed;

import java.io.Reader;

import kotlin.io.TextStreamsKt;

/** Stream helpers under the short names the bodies call. */
public final class kr1 {
    private kr1() {
    }

    /** Reads the rest of the reader as one string. */
    public static String p(Reader reader) {
        return TextStreamsKt.readText(reader);
    }
}

package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** listOf and mutableListOf. */
public final class Collections {
    private Collections() {
    }

    public static List listOf(Object[] items) {
        return Arrays.asList(items);
    }

    public static ArrayList mutableListOf(Object[] items) {
        return new ArrayList(Arrays.asList(items));
    }
}

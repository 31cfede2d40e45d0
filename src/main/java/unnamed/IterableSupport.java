package unnamed;

import java.util.Set;

import kotlin.collections.CollectionsKt;

/** CollectionsKt.toSet. */
public final class IterableSupport {
    private IterableSupport() {
    }

    public static Set toSet(Iterable items) {
        return CollectionsKt.toSet(items);
    }
}

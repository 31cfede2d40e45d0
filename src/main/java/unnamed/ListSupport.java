package unnamed;

import java.util.Collection;

import kotlin.collections.CollectionsKt;

/** CollectionsKt.addAll. */
public final class ListSupport {
    private ListSupport() {
    }

    public static boolean addAll(Collection target, Iterable items) {
        return CollectionsKt.addAll(target, items);
    }
}

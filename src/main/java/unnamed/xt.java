package unnamed;

import kotlin.ResultKt;

/** Helpers under the short names the library copies call. */
public final class xt {
    private xt() {
    }

    /** The selection the adjustment makes of the layout. */
    public static li1 c(cm1 layout, ni1 adjustment) {
        return adjustment.a(layout);
    }

    /** The dragged anchor, moved to the cursor of the selectable. */
    public static ki1 N(cm1 layout, ta0 info, ki1 anchor) {
        return g(anchor, info, info.b);
    }

    /** The anchor moved to another offset of the same selectable. */
    public static ki1 g(ki1 anchor, ta0 info, int offset) {
        return new ki1(anchor.a, offset, anchor.c);
    }

    /** Throws the exception a failed result holds. */
    public static void J(Object result) {
        ResultKt.throwOnFailure(result);
    }
}

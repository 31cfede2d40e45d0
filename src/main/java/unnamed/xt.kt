package unnamed

/** Helpers under the short names the library copies call; the session hand-off as the connect body names it. */
object xt {
    /** The selection the adjustment makes of the layout. */
    @JvmStatic
    fun c(layout: cm1, adjustment: ni1): li1 = adjustment.a(layout)

    /** The dragged anchor, moved to the cursor of the selectable. */
    @JvmStatic
    fun N(layout: cm1, info: ta0, anchor: ki1): ki1 = g(anchor, info, info.b)

    /** The anchor moved to another offset of the same selectable. */
    @JvmStatic
    fun g(anchor: ki1, info: ta0, offset: Int): ki1 = ki1(anchor.a, offset, anchor.c)

    /** Throws the exception a failed result holds. */
    @JvmStatic
    fun J(result: Any?) = KotlinHelpers.throwOnFailure(result)

    /** The request SessionActivity starts with: the one slot Results.pendingRequest. */
    @JvmStatic
    var sessionConfig: SessionRequest?
        get() = Results.pendingRequest
        set(value) {
            Results.pendingRequest = value
        }
}

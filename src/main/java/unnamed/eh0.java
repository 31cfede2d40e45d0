package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/** Kotlin runtime helpers under the short names the library copies call. */
public final class eh0 {
    private eh0() {
    }

    /** Null-safe equality. */
    public static boolean j(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    /** Launches the block in the scope; mask bit 1 leaves the context out, as Kotlin's default arguments do. */
    public static eo1 F(hu scope, CoroutineContext context, ga0 block, int mask) {
        return new eo1(BuildersKt.launch(scope, (mask & 1) != 0 || context == null ? EmptyCoroutineContext.INSTANCE : context, CoroutineStart.DEFAULT, block));
    }

    /** Runs the block in the context and suspends until it ends; the result, or the suspension marker. */
    public static Object b0(CoroutineContext context, ga0 block, vs continuation) {
        return BuildersKt.withContext(context, block, continuation.asContinuation());
    }
}

/*
 * Static bridges from the app's wrapper types to kotlinx BuildersKt: launch wraps the resulting
 * Job in a LaunchedJob, and withContext unwraps the continuation first.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/** kotlinx coroutine builders as the library copies call them. */
public final class CoroutineBuilders {
    private CoroutineBuilders() {
    }

    /** Launches the block in the scope; mask bit 1 leaves the context out, as Kotlin's default arguments do. */
    public static LaunchedJob launch(BodyScope scope, CoroutineContext context, CoroutineBody block, int mask) {
        // Mask bit 1 set and a null context both mean EmptyCoroutineContext, so only the scope's
        // context applies; for example, mask 1 together with a dispatcher ignores the dispatcher.
        // DEFAULT start schedules the block at once.
        return new LaunchedJob(BuildersKt.launch(scope, (mask & 1) != 0 || context == null ? EmptyCoroutineContext.INSTANCE : context, CoroutineStart.DEFAULT, block));
    }

    /** Runs the block in the context and suspends until it ends; the result, or the suspension marker. */
    public static Object withContext(CoroutineContext context, CoroutineBody block, BodyContinuation continuation) {
        return BuildersKt.withContext(context, block, continuation.asContinuation());
    }
}

package unnamed;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

/** Kotlin's marker that a suspend function suspended. */
public final class CoroutineMarker {
    public static final Object COROUTINE_SUSPENDED = IntrinsicsKt.getCOROUTINE_SUSPENDED();

    private CoroutineMarker() {
    }
}

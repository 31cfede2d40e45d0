package unnamed;

import kotlin.coroutines.Continuation;

/** A coroutine continuation: kotlin's Continuation. */
public interface ContinuationHandle extends Continuation<Object> {
}

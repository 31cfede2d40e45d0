/*
 * Gives Java callers static versions of Kotlin standard behavior: an exclusive-end range, and the
 * context operations get, minusKey and plus. ContextElement, JoinedContext and KeyedElement
 * compose through these operations.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

/** Kotlin range and coroutine context helpers under the names the app's Java code calls. */
public final class KotlinHelpers {
    private KotlinHelpers() {
    }

    /** The half-open range [from, to). */
    public static IndexRange until(int from, int to) {
        // Makes the end inclusive by subtracting one: until(0, 3) iterates 0, 1, 2, while until(3,
        // 3) gives (3, 2), which is empty.
        return new IndexRange(from, to - 1);
    }

    /**
     * A context's plus: the other's entries folded into the context by TwoArgLambdas' context-joining
     * kind (any kind past 28 takes that branch), which keeps the interceptor outermost.
     */
    public static ContextElement plusContext(ContextElement context, ContextElement other) {
        // Adding the empty context returns the original context and skips the fold entirely.
        return other == EmptyContext.INSTANCE ? context : (ContextElement) other.fold(new TwoArgLambdas((byte) 29), context);
    }

    /** The entry itself when it is under the key, else null: a context entry's get. */
    public static ContextEntry getEntry(ContextEntry entry, ContextKey key) {
        // Compares keys with equals, not identity.
        return Intrinsics.areEqual(entry.getKey(), key) ? entry : null;
    }

    /** The empty context when the entry is under the key, else the entry: a context entry's minusKey. */
    public static ContextElement minusEntry(ContextEntry entry, ContextKey key) {
        return Intrinsics.areEqual(entry.getKey(), key) ? EmptyContext.INSTANCE : entry;
    }

    /** Throws the exception a failed kotlin Result holds (Result's throwOnFailure). */
    public static void throwOnFailure(Object result) {
        // Returns normally when the result is not a failure.
        kotlin.ResultKt.throwOnFailure(result);
    }
}

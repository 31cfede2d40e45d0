package unnamed;

import kotlin.coroutines.Continuation;

/** A function of two arguments: kotlin's Function2 (the app's BinaryFunction), whose invoke the bodies write as g. */
public interface ga0 extends BinaryFunction {
    Object g(Object p1, Object p2);

    /** Calls g; a coroutine scope is handed on as an hu, a kotlin continuation as a vs. */
    @Override
    default Object invoke(Object p1, Object p2) {
        return g(hu.of(p1), p2 instanceof Continuation ? vs.of((Continuation<Object>) p2) : p2);
    }
}

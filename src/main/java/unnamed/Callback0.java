/*
 * Joins two method names for one no-argument call. compute() and invoke() forward to each other by
 * default, so an implementation must override one of them, or calls recurse until the stack
 * overflows.
 */
package unnamed;

/**
 * kotlin.jvm.functions.Function0 under the name the floating menu uses; the list scroll measures
 * call the value compute(). An implementation gives one of the two.
 */
public interface Callback0 extends kotlin.jvm.functions.Function0 {
    default Object compute() {
        return invoke();
    }

    @Override
    default Object invoke() {
        return compute();
    }
}

package unnamed;

/** kotlin.jvm.functions.Function1 under the name the floating menu uses. */
public interface Callback1 extends kotlin.jvm.functions.Function1 {
}

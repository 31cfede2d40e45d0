package unnamed;

/** kotlin.jvm.functions.Function3 under the name the floating menu uses. */
public interface Callback3 extends kotlin.jvm.functions.Function3 {
}

package unnamed;

/** kotlin.jvm.functions.Function0 under the name the floating menu uses. */
public interface Callback0 extends kotlin.jvm.functions.Function0 {
}

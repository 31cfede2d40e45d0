package unnamed;

/** kotlin.jvm.functions.Function2 under the name the app's code uses. */
public interface BinaryFunction extends kotlin.jvm.functions.Function2 {
}

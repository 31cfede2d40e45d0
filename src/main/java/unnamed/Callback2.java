package unnamed;

/** kotlin.jvm.functions.Function2 under the name the recomposition callbacks use. */
public interface Callback2 extends BinaryFunction {
}

package unnamed;

/** BinaryFunction (kotlin's Function2) under the name the label lambdas use. */
public interface TwoArgFunction extends BinaryFunction {
}

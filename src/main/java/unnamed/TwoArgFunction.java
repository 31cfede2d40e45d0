package unnamed;

/** kotlin.jvm.functions.Function2 under the name the label lambdas use. */
public interface TwoArgFunction extends kotlin.jvm.functions.Function2 {
}

package unnamed;

/** kotlin.jvm.functions.Function0 under the name the app's code uses. */
public interface NoArgFunction extends kotlin.jvm.functions.Function0 {
}

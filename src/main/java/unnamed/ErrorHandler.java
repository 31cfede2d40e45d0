package unnamed;

/** kotlin.jvm.functions.Function3 (a composable with a scope) under the name the session screen uses. */
public interface ErrorHandler extends kotlin.jvm.functions.Function3 {
}

package unnamed;

/** kotlin.jvm.functions.Function1 under the name the app's code uses. */
public interface Block extends kotlin.jvm.functions.Function1 {
}

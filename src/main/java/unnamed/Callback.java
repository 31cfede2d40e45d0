package unnamed;

/** kotlin.jvm.functions.Function0 under the name RemoteTouchView uses for its callbacks. */
public interface Callback extends kotlin.jvm.functions.Function0 {
}

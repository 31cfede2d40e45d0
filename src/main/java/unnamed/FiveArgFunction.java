package unnamed;

/** kotlin.jvm.functions.Function5 under the name the text menu's actions use. */
public interface FiveArgFunction extends kotlin.jvm.functions.Function5 {
}

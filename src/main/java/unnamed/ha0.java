package unnamed;

import kotlin.jvm.functions.Function3;

/** A function of three arguments: kotlin's Function3. */
public interface ha0 extends Function3 {
}

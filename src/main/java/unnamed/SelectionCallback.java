package unnamed;

import kotlin.jvm.functions.Function1;

/** Called with a text field's new value: kotlin's Function1. */
public interface SelectionCallback extends Function1 {
}

package unnamed;

import kotlin.jvm.functions.Function1;

/** A function of one argument: kotlin's Function1, whose invoke the copies write as h. */
public interface OneArgFunction extends Function1<Object, Object> {
    Object h(Object argument);

    @Override
    default Object invoke(Object argument) {
        return h(argument);
    }
}

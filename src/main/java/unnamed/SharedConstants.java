/*
 * Gathers one context key and four node setters under fixed names in a single class; each field
 * copies its value from SharedKeys or UiDefaults when this class first loads.
 */
package unnamed;

/** Constants shared by library copies: the interceptor key and the layout node setters (see UiDefaults). */
public final class SharedConstants {
    public static final ContextKey INTERCEPTOR_KEY = SharedKeys.INTERCEPTOR;
    public static final NodeSetter SET_MEASURE_POLICY = UiDefaults.setMeasurePolicy;
    public static final NodeSetter SET_LOCAL_MAP = UiDefaults.setLocalMap;
    public static final NodeSetter SET_KEY_HASH = UiDefaults.setCompositeKeyHash;
    public static final NodeSetter SET_MODIFIER = UiDefaults.setModifier;

    private SharedConstants() {
    }
}

/*
 * Narrows getValue to T over the untyped state; because setValue accepts any Object, the cast is
 * unchecked.
 */
package unnamed;

/** Compose's mutableStateOf as MainActivity names it: a typed ObservableValue (the state HelloHandshake sets). */
public class MutableValue<T> extends ObservableValue {
    public MutableValue(T value) {
        super(value);
    }

    @Override
    @SuppressWarnings("unchecked")
    public T getValue() {
        return (T) super.getValue();
    }
}

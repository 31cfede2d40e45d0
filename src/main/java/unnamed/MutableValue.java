package unnamed;

/** Compose's mutableStateOf as MainActivity names it: a typed tx0 (the state HelloHandshake sets). */
public class MutableValue<T> extends tx0 {
    public MutableValue(T value) {
        super(value);
    }

    @Override
    @SuppressWarnings("unchecked")
    public T getValue() {
        return (T) super.getValue();
    }
}

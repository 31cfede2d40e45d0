package unnamed;

/** A list in an array: a holds the elements, b how many there are. */
public final class ElementArray {
    public Object[] a;
    public int b;

    public ElementArray(int capacity) {
        this.a = new Object[capacity];
    }
}

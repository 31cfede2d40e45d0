package unnamed;

/** A list in an array: a holds the elements, b how many there are. */
public final class gx0 {
    public Object[] a;
    public int b;

    public gx0(int capacity) {
        this.a = new Object[capacity];
    }
}

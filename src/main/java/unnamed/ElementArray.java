/*
 * size starts at 0; capacity fixes the length of content, and unused slots stay null.
 */
package unnamed;

/** A list in an array: content holds the elements, size how many there are. */
public final class ElementArray {
    public Object[] content;
    public int size;

    public ElementArray(int capacity) {
        this.content = new Object[capacity];
    }
}

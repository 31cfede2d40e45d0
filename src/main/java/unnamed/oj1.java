package unnamed;

/** The semantics property keys that autofill reads. */
public final class oj1 {
    /** The k6 kind of data a node takes. */
    public static final qj1 s = new qj1("ContentDataType");
    /** The node's editable text, a zb. */
    public static final qj1 F = new qj1("EditableText");
    /** The node's yw1 toggle state. */
    public static final qj1 L = new qj1("ToggleableState");
    /** The node's i7 value. */
    public static final qj1 t = new qj1("ContentValue");
    /** Present while the node shows as autofillable. */
    public static final qj1 r = new qj1("Autofillable");

    private oj1() {
    }
}

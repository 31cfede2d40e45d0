package unnamed;

/** The semantics property keys that autofill reads. */
public final class SemanticsProperties {
    /** The ContentDataType kind of data a node takes. */
    public static final SemanticsPropertyKey s = new SemanticsPropertyKey("ContentDataType");
    /** The node's editable text, a RichText. */
    public static final SemanticsPropertyKey F = new SemanticsPropertyKey("EditableText");
    /** The node's ToggleState toggle state. */
    public static final SemanticsPropertyKey L = new SemanticsPropertyKey("ToggleableState");
    /** The node's AutofillContentValue value. */
    public static final SemanticsPropertyKey t = new SemanticsPropertyKey("ContentValue");
    /** Present while the node shows as autofillable. */
    public static final SemanticsPropertyKey r = new SemanticsPropertyKey("Autofillable");

    private SemanticsProperties() {
    }
}

/*
 * Shared key instances for reading a SemanticsConfiguration's props.
 */
package unnamed;

/** The semantics property keys that autofill reads. */
public final class SemanticsProperties {
    /** The ContentDataType kind of data a node takes. */
    public static final SemanticsPropertyKey ContentDataType = new SemanticsPropertyKey("ContentDataType");
    /** The node's editable text, a RichText. */
    public static final SemanticsPropertyKey EditableText = new SemanticsPropertyKey("EditableText");
    /** The node's ToggleState toggle state. */
    public static final SemanticsPropertyKey ToggleableState = new SemanticsPropertyKey("ToggleableState");
    /** The node's AutofillContentValue value. */
    public static final SemanticsPropertyKey ContentValue = new SemanticsPropertyKey("ContentValue");
    /** Present while the node shows as autofillable. */
    public static final SemanticsPropertyKey Autofillable = new SemanticsPropertyKey("Autofillable");

    private SemanticsProperties() {
    }
}

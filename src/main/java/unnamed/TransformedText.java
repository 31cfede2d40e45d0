/*
 * Pairs a RichText with the OffsetMapper that goes with it, and takes equality, hashing and
 * printing from both fields.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public class TransformedText
{
    public final RichText text;
    public final OffsetMapper offsetMapping;
    
    public TransformedText(final RichText text, final OffsetMapper offsetMapping) {
        this.text = text;
        this.offsetMapping = offsetMapping;
    }
    
    @Override
    public final boolean equals(final Object o) {
        if (this != o) {
            if (o instanceof TransformedText) {
                final TransformedText transformedText = (TransformedText)o;
                // Text may be null here because Intrinsics.areEqual compares it; offsetMapping must be
                // non-null.
                if (Intrinsics.areEqual(this.text, transformedText.text) && this.offsetMapping.equals(transformedText.offsetMapping)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }
    
    @Override
    public final int hashCode() {
        // Hashing uses the same two fields as equals, with text weighted by 31, so equal objects
        // give equal hashes.
        return this.offsetMapping.hashCode() + this.text.hashCode() * 31;
    }
    
    @Override
    public final String toString() {
        return "TransformedText(text=" + this.text + ", offsetMapping=" + this.offsetMapping + ")";
    }
}

/*
 * One method: filter maps raw text to its displayed TransformedText.
 */
package unnamed;

/** Transforms a text for display, with the mapping of offsets between the two. */
public interface TextTransformation {
    TransformedText filter(RichText text);
}

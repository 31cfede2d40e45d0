/*
 * Left-to-right and right-to-left; layout nodes start as Ltr.
 */
package unnamed;

/** The layout direction (LayoutDirection). */
public enum LayoutDir {
    Ltr,
    Rtl
}

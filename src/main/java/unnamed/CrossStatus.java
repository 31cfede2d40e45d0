/*
 * Ordinals follow declaration order: CROSSED 0, NOT_CROSSED 1, COLLAPSED 2.
 */
package unnamed;

/** Whether a selection's start handle lies after its end handle, before it, or on it. */
public enum CrossStatus {
    CROSSED,
    NOT_CROSSED,
    COLLAPSED
}

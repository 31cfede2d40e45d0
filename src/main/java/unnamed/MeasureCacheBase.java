/*
 * Each cache owns one alignment-line map, created with the cache and never replaced.
 */
package unnamed;

/** What a layout keeps from its last measuring: the positions of its alignment lines. */
public abstract class MeasureCacheBase {
    public final AlignmentLineMap alignmentLines = new AlignmentLineMap();
}

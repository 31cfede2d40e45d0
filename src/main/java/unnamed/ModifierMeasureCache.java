/*
 * A measure cache tied to the coordinator of one layout-modifier step, alongside the alignment
 * lines it inherits.
 */
package unnamed;

/** The measure cache of a layout modifier's step. */
public final class ModifierMeasureCache extends MeasureCacheBase {
    public final NodeCoordinatorBase coordinator;

    public ModifierMeasureCache(NodeCoordinatorBase coordinator) {
        this.coordinator = coordinator;
    }
}

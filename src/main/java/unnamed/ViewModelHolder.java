/*
 * Holder that keeps a single view-model entry given at construction.
 */
package unnamed;

public final class ViewModelHolder extends HolderBase {
    public final ViewModelEntry model;

    public ViewModelHolder(ViewModelEntry model) {
        this.model = model;
    }
}

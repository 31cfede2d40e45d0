/*
 * Pairs an item with a lifecycle provider and registers the item with that provider as soon as the
 * binder is built.
 */
package unnamed;

public final class ItemBinder {
    public final LifecycleProvider provider;
    public ObservedItem item;

    public ItemBinder(LifecycleProvider lifecycleProvider, ObservedItem observedItem) {
        this.provider = lifecycleProvider;
        this.item = observedItem;
        lifecycleProvider.register(observedItem);
    }
}

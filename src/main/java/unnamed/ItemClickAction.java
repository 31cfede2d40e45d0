/*
 * Collapses the menu before running the item's action, so the action runs with the expanded state
 * already false. It returns Unit because it serves as a Kotlin callback.
 */
package unnamed;

import kotlin.Unit;

/** A floating-menu item was tapped (kind 20): the menu collapses and the item's action runs. */
public final class ItemClickAction implements Callback0 {
    private final MenuItem item;
    private final StateHolder expanded;
    private final byte kind;

    public ItemClickAction(MenuItem item, StateHolder expanded, byte kind) {
        this.item = item;
        this.expanded = expanded;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        expanded.setValue(false);
        item.onClick.run();
        return Unit.INSTANCE;
    }
}

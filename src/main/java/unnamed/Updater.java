/*
 * Forwards node updates to NodeUpdater with the composer, setter and value untouched; updateHash
 * calls NodeUpdater.updateKey.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

/** Compose's Updater as MainActivity names it: NodeUpdater. */
public final class Updater {
    private Updater() {
    }

    public static void set(UiComposerImpl composer, Function2 setter, Object value) {
        NodeUpdater.set(composer, setter, value);
    }

    public static void updateHash(UiComposerImpl composer) {
        NodeUpdater.updateKey(composer);
    }
}

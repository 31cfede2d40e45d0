/*
 * Bridges the app's composer wrapper to Compose's node update path. set compares a value with the
 * slot's remembered one and, when inserting or when it changed, stores it and schedules the setter
 * on the current node. Setter picks one of ComposeUiNode's real setters by kind, and Constructor
 * builds nodes through ComposeUiNode's factory. The key-hash hooks only delegate to updateKey.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.node.ComposeUiNode;

import java.util.Objects;

import kotlin.jvm.functions.Function2;

/** Compose's Updater.set for the layout nodes the app's code emits by hand, and the node setters. */
public final class NodeUpdater {
    private NodeUpdater() {
    }

    /** Applies setter to the current node when inserting or when value differs from the remembered one. */
    public static void set(UiComposerImpl composer, Function2 setter, Object value) {
        Composer real = composer.real;
        if (real.getInserting() || !Objects.equals(real.rememberedValue(), value)) {
            // The value is remembered before the apply is scheduled, so after insertion a repeated
            // equal value skips the setter; for example, calling set with 5 twice applies once.
            // Objects.equals lets null values compare without throwing.
            real.updateRememberedValue(value);
            real.apply(value, setter);
        }
    }

    /** The compound key hash is applied by set(); nothing more is kept per node. */
    public static void updateKey(UiComposerImpl composer) {
    }

    public static void applyKeyHash(UiComposerImpl composer) {
        // Both hooks delegate to the empty updateKey, so they have no effect.
        updateKey(composer);
    }

    public static void checkReuse(UiComposerImpl composer) {
        updateKey(composer);
    }

    /** ComposeUiNode's setters: 0 measure policy, 1 locals, 2 compound key hash, 3 modifier. */
    public static final class Setter implements NodeSetter {
        private final int kind;

        public Setter(int kind) {
            this.kind = kind;
        }

        @Override
        public Object invoke(Object node, Object value) {
            ComposeUiNode.Companion nodes = ComposeUiNode.Companion;
            // Any kind other than 0, 1 or 2 falls through to the modifier setter.
            Function2 real = kind == 0 ? nodes.getSetMeasurePolicy() : kind == 1 ? nodes.getSetResolvedCompositionLocals()
                    : kind == 2 ? nodes.getSetCompositeKeyHash() : nodes.getSetModifier();
            // The value goes through ComposeValue.unwrap before reaching the real setter, whose
            // result is returned.
            return real.invoke(node, ComposeValue.unwrap(value));
        }
    }

    /** ComposeUiNode.Constructor: makes a layout node. */
    public static final class Constructor implements NodeFactory {
        @Override
        public Object invoke() {
            // The factory is looked up again on every call, and each call makes a new node.
            return ComposeUiNode.Companion.getConstructor().invoke();
        }
    }
}

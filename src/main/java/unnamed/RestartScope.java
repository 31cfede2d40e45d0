/*
 * Bridges Compose's restart callback to the app's BinaryFunction: the runtime calls invoke, which
 * wraps the raw composer and forwards it with the changed flags to onRestart.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

/**
 * What endRestartGroup() returns: the code sets onRestart, and the runtime calls it (through
 * ScopeUpdateScope.updateScope) with a fresh composer when the scope recomposes.
 */
public final class RestartScope implements Function2<Composer, Integer, kotlin.Unit> {
    public BinaryFunction onRestart;

    /** onRestart as MainActivity names it (Kotlin's block property). */
    public BinaryFunction getBlock() {
        return onRestart;
    }

    public void setBlock(BinaryFunction block) {
        onRestart = block;
    }

    @Override
    public kotlin.Unit invoke(Composer composer, Integer changed) {
        // Before onRestart is set, a restart does nothing and still returns Unit.
        if (onRestart != null) {
            onRestart.invoke(UiComposerImpl.wrap(composer), changed);
        }
        return kotlin.Unit.INSTANCE;
    }
}

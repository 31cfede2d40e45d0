package unnamed;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

/**
 * What endRestartGroup() returns: the code sets onRestart, and the runtime calls it (through
 * ScopeUpdateScope.updateScope) with a fresh composer when the scope recomposes.
 */
public final class RestartScope implements Function2<Composer, Integer, kotlin.Unit> {
    public BinaryFunction onRestart;

    @Override
    public kotlin.Unit invoke(Composer composer, Integer changed) {
        if (onRestart != null) {
            onRestart.invoke(UiComposerImpl.wrap(composer), changed);
        }
        return kotlin.Unit.INSTANCE;
    }
}

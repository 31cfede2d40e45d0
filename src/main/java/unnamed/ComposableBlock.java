/*
 * Wraps a runtime ComposableLambda so the app's code can call it with the composer bridge. Both
 * constructors end with the real lambda, and the app's block is adapted first so the runtime can
 * call it back with a bridge. Each invoke unwraps the bridge (and the scope), runs the lambda and
 * then syncs the bridge.
 */
package unnamed;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * A composable lambda (the runtime's ComposableLambdaImpl) as the app's code names it. The app's
 * lambda object is adapted so that it gets the composer bridge; the real lambda is what the
 * widget bridges hand to Compose.
 */
public class ComposableBlock implements BinaryFunction, ErrorHandler {
    public final ComposableLambda lambda;

    public ComposableBlock(int key, boolean tracked, Object block) {
        this(ComposableLambdaKt.composableLambdaInstance(key, tracked, ComposeAdapters.adapt(block)));
    }

    public ComposableBlock(ComposableLambda lambda) {
        this.lambda = lambda;
    }

    /** rememberComposableLambda: the lambda kept in the composition at this place, given the current block. */
    public static ComposableBlock remember(int key, Object block, UiComposerImpl composer) {
        ComposableLambda lambda = ComposableLambdaKt.rememberComposableLambda(key, true, ComposeAdapters.adapt(block), composer.real, 0);
        composer.sync();
        return new ComposableBlock(lambda);
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // changed must be an Integer, or the cast throws ClassCastException. sync runs only when a
        // bridge was passed, not a raw Composer.
        Object result = lambda.invoke(UiComposerImpl.unwrap(composer), (Integer) changed);
        if (composer instanceof UiComposerImpl) {
            ((UiComposerImpl) composer).sync();
        }
        return result;
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        // The scope is unwrapped too, so a ComposeValue hands the runtime the RowScope it carries.
        Object result = lambda.invoke(ComposeValue.unwrap(scope), UiComposerImpl.unwrap(composer), (Integer) changed);
        if (composer instanceof UiComposerImpl) {
            ((UiComposerImpl) composer).sync();
        }
        return result;
    }
}

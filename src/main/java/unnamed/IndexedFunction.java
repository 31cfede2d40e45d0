/*
 * Acts as a deferred initializer: each invoke asks RemoteTouchView to create a loupe for the held
 * view, which fits lazy creation on first use.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

/** Creates the desktop view's loupe on first use (kind 12). */
public final class IndexedFunction implements Function0 {
    private final RemoteTouchView view;
    private final byte kind;

    public IndexedFunction(RemoteTouchView view, byte kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return RemoteTouchView.createLoupe(view);
    }
}

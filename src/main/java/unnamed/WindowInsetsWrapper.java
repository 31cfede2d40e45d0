/*
 * Passes one WindowInsetsCompat, fixed at construction, to code that reads insets and visibility
 * from it.
 */
package unnamed;

import androidx.core.view.WindowInsetsCompat;

/** AndroidX WindowInsetsCompat as the session screen reads it (impl.getInsets, impl.isVisible). */
public final class WindowInsetsWrapper {
    public final WindowInsetsCompat impl;

    public WindowInsetsWrapper(WindowInsetsCompat impl) {
        this.impl = impl;
    }
}

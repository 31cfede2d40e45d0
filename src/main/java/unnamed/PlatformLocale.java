/*
 * Immutable holder of one java.util.Locale, fixed at construction.
 */
package unnamed;

import java.util.Locale;

/** A platform locale: one java.util.Locale. */
public final class PlatformLocale {
    public final Locale locale;

    public PlatformLocale(Locale locale) {
        this.locale = locale;
    }
}

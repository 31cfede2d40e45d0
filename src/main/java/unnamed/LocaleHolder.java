/*
 * Wraps a PlatformLocale so that two holders compare by the wrapped object's equals, while hashing
 * and printing use its locale field; equals returns false for any argument that is not a
 * LocaleHolder.
 */
package unnamed;

import android.os.LocaleList;

import java.util.Locale;

public final class LocaleHolder {
    public final PlatformLocale localeList;
    static {Locale[] locales = {};LocaleList emptyList = new LocaleList(locales);}
    public LocaleHolder(PlatformLocale localeList) {this.localeList = localeList;}
    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof LocaleHolder)) {
            return false;
        }
        return this.localeList.equals(((LocaleHolder) other).localeList);

    }
    @Override
    public final int hashCode() {return localeList.locale.hashCode();}
    @Override
    public final String toString() {return localeList.locale.toString();}
}

/*
 * Wraps a platform AutofillValue in a holder whose field is set once, at construction.
 */
package unnamed;

import android.view.autofill.AutofillValue;

/** A node's value as autofill takes it. */
public final class AutofillContentValue {
    public final AutofillValue autofillValue;

    public AutofillContentValue(AutofillValue autofillValue) {
        this.autofillValue = autofillValue;
    }
}

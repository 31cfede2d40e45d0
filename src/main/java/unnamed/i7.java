package unnamed;

import android.view.autofill.AutofillValue;

/** A node's value as autofill takes it. */
public final class i7 {
    public final AutofillValue a;

    public i7(AutofillValue a) {
        this.a = a;
    }
}

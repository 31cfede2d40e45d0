package unnamed;

import android.view.View;
import android.view.autofill.AutofillManager;

import androidx.annotation.RequiresApi;

/** The platform's autofill manager, as autofill updates call it. */
@RequiresApi(27)
public final class PlatformAutofillManager {
    public final AutofillManager manager;

    public PlatformAutofillManager(AutofillManager manager) {
        this.manager = manager;
    }

    /** Tells autofill that the view's virtual child with the id showed or hid. */
    public void G(View view, int id, boolean visible) {
        manager.notifyViewVisibilityChanged(view, id, visible);
    }

    public AutofillManager C() {
        return manager;
    }
}

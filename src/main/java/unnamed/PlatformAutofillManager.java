/*
 * Wraps one platform AutofillManager and passes visibility notices for virtual children on to it.
 * The class is marked for API 27 and above, where the platform gives the virtual-child visibility
 * call.
 */
package unnamed;

import android.view.View;
import android.view.autofill.AutofillManager;

import androidx.annotation.RequiresApi;

/** The platform's autofill manager, as autofill updates call it. */
@RequiresApi(27)
public final class PlatformAutofillManager {
    public final AutofillManager platformAndroidManager;

    public PlatformAutofillManager(AutofillManager platformAndroidManager) {
        this.platformAndroidManager = platformAndroidManager;
    }

    /** Tells autofill that the view's virtual child with the id showed or hid. */
    public void notifyViewVisibilityChanged(View view, int id, boolean visible) {
        // id names a virtual child inside view, not a separate view.
        platformAndroidManager.notifyViewVisibilityChanged(view, id, visible);
    }

    public AutofillManager getPlatformAndroidManager() {
        return platformAndroidManager;
    }
}

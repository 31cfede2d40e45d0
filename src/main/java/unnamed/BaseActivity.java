/*
 * The base activity, which adds an Object[] overload of shouldDumpInternalState.
 */
package unnamed;

import androidx.activity.ComponentActivity;

/** The activity base the app's screens extend: androidx ComponentActivity. */
public class BaseActivity extends ComponentActivity {
    /** shouldDumpInternalState as MainActivity's dump calls it (with a covariant String array). */
    protected boolean shouldDumpInternalState(Object[] args) {
        // The cast succeeds only when the runtime array really is a String[]; otherwise it throws
        // ClassCastException.
        return shouldDumpInternalState((String[]) args);
    }
}

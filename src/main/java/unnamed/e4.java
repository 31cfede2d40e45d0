package unnamed;

import android.view.View;

import kotlinx.coroutines.Job;

/** Shared constants under the short names the library copies use. */
public final class e4 {
    /** No autofill data. */
    public static final k6 G = new k6(View.AUTOFILL_TYPE_NONE);
    /** Autofill data that is text. */
    public static final k6 H = new k6(View.AUTOFILL_TYPE_TEXT);
    /** Autofill data that is a toggle. */
    public static final k6 I = new k6(View.AUTOFILL_TYPE_TOGGLE);

    /** The key of a coroutine's job. */
    public static final Job.Key W = Job.Key;

    private e4() {
    }
}

/*
 * Three shared constants, each wrapping the platform's matching View.AUTOFILL_TYPE_* code. Code
 * that compares by reference must use these instances, since ContentDataType defines no equals;
 * the holder itself is never instantiated.
 */
package unnamed;

import android.view.View;


/** The kinds of data a node takes for autofill. */
public final class ContentDataTypes {
    /** No autofill data. */
    public static final ContentDataType NONE = new ContentDataType(View.AUTOFILL_TYPE_NONE);
    /** Autofill data that is text. */
    public static final ContentDataType TEXT = new ContentDataType(View.AUTOFILL_TYPE_TEXT);
    /** Autofill data that is a toggle. */
    public static final ContentDataType TOGGLE = new ContentDataType(View.AUTOFILL_TYPE_TOGGLE);

    private ContentDataTypes() {
    }
}

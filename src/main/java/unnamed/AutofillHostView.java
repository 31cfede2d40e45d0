/*
 * A plain View subclass with only the context constructor, adding no behaviour of its own.
 */
package unnamed;

import android.content.Context;
import android.view.View;

/** The view whose virtual children autofill is told about. */
public class AutofillHostView extends View {
    public AutofillHostView(Context context) {
        super(context);
    }
}

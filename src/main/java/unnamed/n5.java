package unnamed;

import android.content.Context;
import android.view.View;

/** The view whose virtual children autofill is told about. */
public class n5 extends View {
    public n5(Context context) {
        super(context);
    }
}

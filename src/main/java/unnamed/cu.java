package unnamed;

import java.text.BreakIterator;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;

/** Text helpers under the short names the library copies call. */
public final class cu {
    private cu() {
    }

    /** The first character boundary after the index, or the text's length. */
    public static int j(int index, String text) {
        BreakIterator breaks = BreakIterator.getCharacterInstance();
        breaks.setText(text);
        int following = breaks.following(index);
        return following == BreakIterator.DONE ? text.length() : following;
    }

    /** The last character boundary before the index, or 0. */
    public static int k(int index, String text) {
        BreakIterator breaks = BreakIterator.getCharacterInstance();
        breaks.setText(text);
        int preceding = breaks.preceding(index);
        return preceding == BreakIterator.DONE ? 0 : preceding;
    }

    /** The job of the coroutine context. */
    public static Job p(CoroutineContext context) {
        return JobKt.getJob(context);
    }

    /** The changed flags a composable passes on when it is called again to recompose: Compose's updateChangedFlags. */
    public static int S(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }
}

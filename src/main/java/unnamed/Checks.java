package unnamed;

import androidx.compose.runtime.EffectsKt;
import androidx.compose.ui.graphics.ColorKt;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

/** Kotlin's runtime checks and helpers under the names the app's code calls. */
public final class Checks {
    private Checks() {
    }

    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    // MainActivity's coroutine and colour helpers.

    /** kotlinx launch(scope) { block } with the default context and start (mask 3). */
    public static Job launch(CoroutineScope scope, CoroutineContext context, Function2 block, int defaults) {
        return BuildersKt.launch(scope, context == null ? EmptyCoroutineContext.INSTANCE : context, CoroutineStart.DEFAULT, block);
    }

    /** The composition's coroutine scope (rememberCoroutineScope's), cancelled when it leaves. */
    public static CoroutineScope createScope(UiComposerImpl composer) {
        return EffectsKt.createCompositionCoroutineScope(EmptyCoroutineContext.INSTANCE, composer.composer);
    }

    /** LaunchedEffect(key) { effect }. */
    public static void launchedEffect(UiComposerImpl composer, Function2 effect, Object key) {
        EffectsKt.LaunchedEffect(key, effect, composer.composer, 0);
    }

    /** A packed Compose colour from an ARGB int. */
    public static long colorFromInt(int argb) {
        return ColorKt.Color(argb);
    }

    /** A packed Compose colour from an ARGB long. */
    public static long colorFromLong(long argb) {
        return ColorKt.Color(argb);
    }
}

/*
 * Collects small helpers that MainActivity and the session screen call in place of direct kotlinx,
 * Compose runtime and Kotlin library calls. The coroutine helpers forward to launch, the
 * composition coroutine scope and LaunchedEffect. color packs an ARGB value the way Compose stores
 * an sRGB color, and the static fields build each label and title block once, when the class
 * loads.
 */
package unnamed;

import androidx.compose.runtime.EffectsKt;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

/** Kotlin's runtime checks and helpers under the names the app's code calls. */
public final class Checks {
    private Checks() {
    }

    // MainActivity's coroutine and colour helpers.

    /** kotlinx launch(scope) { block } with the default context and start (mask 3). */
    public static Job launch(CoroutineScope scope, CoroutineContext context, Function2 block, int defaults) {
        // A null context becomes EmptyCoroutineContext, and the block always starts with
        // CoroutineStart.DEFAULT.
        return BuildersKt.launch(scope, context == null ? EmptyCoroutineContext.INSTANCE : context, CoroutineStart.DEFAULT, block);
    }

    /** The composition's coroutine scope (rememberCoroutineScope's), cancelled when it leaves. */
    public static CoroutineScope createScope(UiComposerImpl composer) {
        // Passes on the real runtime composer held by the wrapper, with no extra context.
        return EffectsKt.createCompositionCoroutineScope(EmptyCoroutineContext.INSTANCE, composer.real);
    }

    /** LaunchedEffect(key) { effect }. */
    public static void launchedEffect(UiComposerImpl composer, Function2 effect, Object key) {
        // Passes 0 as the changed flags.
        EffectsKt.LaunchedEffect(key, effect, composer.real, 0);
    }

    /** color() of an ARGB int. */
    public static long colorFromInt(int argb) {
        return color(argb);
    }

    /** color() under MainActivity's name. */
    public static long colorFromLong(long argb) {
        return color(argb);
    }

    // Session screen: colors and the labels and titles of its buttons and dialogs.

    /** Compose's Color(argb): the packed value of an sRGB color. */
    public static long color(long argb) {
        // The ARGB bits go into the high 32 bits, and the low 32 bits stay zero. For example,
        // colorFromInt(0xFF112233) is sign-extended, masked back to 0xFF112233 and becomes
        // 0xFF11223300000000.
        return (argb & 0xffffffffL) << 32;
    }

    /**
     * Each label has its own negative key. Several labels share the same text but remain separate
     * blocks.
     */
    public static final ComposableBlock connectCancelLabel = label(-1001, "\u041e\u0442\u043c\u0435\u043d\u0430");
    public static final ComposableBlock exitConfirmLabel = label(-1002, "\u041e\u0442\u043a\u043b\u044e\u0447\u0438\u0442\u044c\u0441\u044f");
    public static final ComposableBlock exitDismissLabel = label(-1003, "\u041e\u0442\u043c\u0435\u043d\u0430");
    public static final ComposableBlock helpCloseLabel = label(-1004, "\u0417\u0430\u043a\u0440\u044b\u0442\u044c");
    public static final ComposableBlock scalesCloseLabel = label(-1005, "\u0417\u0430\u043a\u0440\u044b\u0442\u044c");
    public static final ComposableBlock settingsCloseLabel = label(-1006, "\u0417\u0430\u043a\u0440\u044b\u0442\u044c");
    public static final ComposableBlock textCancelLabel = label(-1007, "\u041e\u0442\u043c\u0435\u043d\u0430");
    public static final ComposableBlock textSendLabel = label(-1008, "\u041e\u0442\u043f\u0440\u0430\u0432\u0438\u0442\u044c");
    public static final ComposableBlock pasteLabel = label(-1009, "\u0412\u0441\u0442\u0430\u0432\u0438\u0442\u044c \u0438\u0437 \u0431\u0443\u0444\u0435\u0440\u0430");
    /**
     * The titles use TwoArgLambdas bodies whose kind matches the last two digits of the key, so
     * -1018 goes with kind 18.
     */
    public static final ComposableBlock exitText = new ComposableBlock(-1018, false, new TwoArgLambdas((byte) 18));
    public static final ComposableBlock helpTitle = new ComposableBlock(-1019, false, new TwoArgLambdas((byte) 19));
    public static final ComposableBlock textTitle = new ComposableBlock(-1020, false, new TwoArgLambdas((byte) 20));
    public static final ComposableBlock settingsTitle = new ComposableBlock(-1021, false, new TwoArgLambdas((byte) 21));
    public static final ComposableBlock scalesTitle = new ComposableBlock(-1022, false, new TwoArgLambdas((byte) 22));

    private static ComposableBlock label(int key, String text) {
        // Every label's body is a TextContent of kind 4 that holds the given text.
        return new ComposableBlock(key, false, new TextContent(text, (byte) 4));
    }

    /** Compares two longs, as Kotlin's compare does. */
    public static int compare(long first, long second) {
        // Returns a negative number, zero or a positive number as first is below, equal to or
        // above second.
        return Long.compare(first, second);
    }
}

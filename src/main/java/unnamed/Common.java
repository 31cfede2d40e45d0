/*
 * Answers whether the device can offer fingerprint sign-in, and keeps one saved password per
 * server and login in a private preferences file. The offer text is given only when the platform
 * reports usable strong biometry. The save, read, check and forget calls all reach the same entry
 * through store and key, so they must get the same server and login, apart from case. The static
 * fields re-expose UiConstants' alignments and node setters and hold the centered and end-aligned
 * box alignments used by MainActivity's layouts.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.hardware.biometrics.BiometricManager;
import android.os.Build;

import androidx.compose.ui.Alignment;

import kotlin.jvm.functions.Function2;

/**
 * MainActivity's helpers: whether the device offers biometry (Android's own BiometricManager answers),
 * the sign-in credentials kept per server and login in the app's own preferences, and the layout
 * constants of its hand-written composables (alignments, ComposeUiNode setters).
 */
public final class Common {
    public static final Common instance = new Common();

    public static final BoxAlignment overlayAlignment = new ComposeValue(Alignment.Companion.getCenter());
    public static final BoxAlignment tileAlignment = new ComposeValue(Alignment.Companion.getCenter());
    public static final Alignment badgeAlignment = Alignment.Companion.getTopEnd();
    public static final BoxAlignment headerActionAlignment = new ComposeValue(Alignment.Companion.getCenterEnd());
    public static final ColumnAlignment startHorizontal = UiConstants.startColumn;
    public static final ColumnAlignment centerHorizontal = UiConstants.centerColumn;
    public static final Function2 setMeasurePolicy = UiConstants.setMeasurePolicy;
    public static final Function2 setLocalMap = UiConstants.setLocals;
    public static final Function2 setCompositeKeyHash = UiConstants.setKeyHash;
    public static final Function2 setModifier = UiConstants.setModifier;

    private Common() {
    }

    /** The question offering biometric sign-in, or null when the device has no usable biometry. */
    public static String biometryPromptText(Activity activity) {
        // BiometricManager exists only from API 29 (Q), so older devices never get the offer.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            return null;
        }
        BiometricManager manager = activity.getSystemService(BiometricManager.class);
        if (manager == null) {
            return null;
        }
        // From API 30 (R) only strong biometrics count; on API 29 the no-argument check is used
        // instead.
        int status = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
                ? manager.canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_STRONG)
                : manager.canAuthenticate();
        // Any other status, such as no hardware or nothing enrolled, means no offer.
        if (status != BiometricManager.BIOMETRIC_SUCCESS) {
            return null;
        }
        return "Запомнить пароль на этом устройстве и входить по отпечатку пальца?";
    }

    public static boolean hasSavedCredentials(Activity activity, String server, String login) {
        return savedPassword(activity, server, login) != null;
    }

    public static String savedPassword(Activity activity, String server, String login) {
        return store(activity).getString(key(server, login), null);
    }

    public static void forgetCredentials(Activity activity, String server, String login) {
        store(activity).edit().remove(key(server, login)).apply();
    }

    /**
     * Unlike its neighbours this is an instance method, reached through Common.instance. apply
     * writes to disk in the background but updates the in-memory copy at once, so a read right
     * after sees the new password.
     */
    public void saveCredentials(Activity activity, String server, String login, String password) {
        store(activity).edit().putString(key(server, login), password).apply();
    }

    private static SharedPreferences store(Activity activity) {
        return activity.getSharedPreferences("vdi_credentials", Context.MODE_PRIVATE);
    }

    /**
     * Case is folded and the two parts are joined by a bar: server "Srv" and login "Bob" give
     * "srv|bob", so logins that differ only in case share one entry. A null part throws
     * NullPointerException.
     */
    private static String key(String server, String login) {
        return server.toLowerCase() + "|" + login.toLowerCase();
    }
}

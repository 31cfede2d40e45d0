/*
 * Holds MainActivity's Compose content and callbacks: the root screen, the header buttons, the
 * sign-in dialog's form, buttons and opening effect, and the dialog dismissals. Several classes
 * choose their body from a kind byte given at construction. The sign-in pieces share the same
 * MutableValue holders for login, password, busy, error, result and completed, and every sign-in
 * path calls MainActivity.startSignIn with them. Bridged composables receive a UiComposerImpl over
 * the current composer and draw through emit.
 */
package unnamed

import android.hardware.biometrics.BiometricPrompt
import android.os.Build
import android.os.CancellationSignal
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.darkColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import org.json.JSONArray
import ru.raldara.vdi.MainActivity
import androidx.compose.ui.focus.FocusRequester

// MainActivity's own lambdas (R8-merged classes; a trailing kind picks the body where one class has
// several), its tasks and its sort selectors. Composable ones are invoked with the composer bridge.

/** A label of TwoArgLambdas as a material3 slot. */
internal fun label(kind: Int): @Composable () -> Unit = { TwoArgLambdas(kind.toByte()).invoke(UiComposerImpl(currentComposer), 0) }

/** Saves a string list under [key] as the JSON array ServerPrefs.getStringList reads. */
internal fun saveStringList(store: ServerPrefs, key: String, list: List<String>) {
    // Writes the list as one JSON array string under key, replacing any earlier value; apply
    // commits it in the background.
    store.prefs.edit().putString(key, JSONArray(list).toString()).apply()
}

/** Bodies of MainActivity: 2 root content, 3/5 screen restarts, 4 header actions, 6 biometry "no" button. */
class ActivityBlock(@JvmField val activity: MainActivity, @JvmField val changed: Int, @JvmField val kind: Byte) : BinaryFunction {
    /**
     * changed defaults to 0 for kinds that never restart a screen.
     */
    constructor(activity: MainActivity, kind: Byte) : this(activity, 0, kind)

    override fun invoke(composer: Any?, changedArg: Any?): Any? {
        val c = composer as UiComposerImpl
        // The changed argument from the caller is not read. Kind 6, like any kind not listed,
        // draws the answer button with false.
        when (kind.toInt()) {
            2 -> c.emit { RootContent(activity) }
            // The restarts call the screen again with the stored changed value and bit 0 set,
            // which is how Compose restart blocks re-enter a function.
            3 -> activity.serversScreen(c, changed or 1)
            5 -> activity.workplacesScreen(c, changed or 1)
            4 -> c.emit { HeaderActions(activity) }
            else -> MainTexts.answerButton(activity, false, c)
        }
        return kotlin.Unit
    }
}

/** The root: theme, the tab's screen, the sign-in dialog, the message dialog and the progress overlay. */
@Composable
private fun RootContent(a: MainActivity) {
    // Palette.WARNING becomes the scheme's error color, the same color the sign-in error line
    // uses.
    val scheme = darkColorScheme(primary = colorOf(Palette.primary), surface = colorOf(Palette.surface), error = colorOf(Palette.WARNING))
    MaterialTheme(colorScheme = scheme) {
        Surface(Modifier.fillMaxSize()) {
            Box(Modifier.fillMaxSize()) {
                val c = UiComposerImpl(currentComposer)
                val tab = a.bindTab.value
                // Each branch has its own replace group, 101 or 102, so switching tabs replaces
                // the group's content instead of reusing the other screen's slots.
                c.startReplaceGroup(if (tab == Screen.SERVERS) 101 else 102)
                if (tab == Screen.SERVERS) a.serversScreen(c, 0) else a.workplacesScreen(c, 0)
                c.end(false)
                val server = a.activeServer.value
                // The sign-in dialog shows only on the servers tab with a server selected and a
                // session present. Clearing activeServer, as DismissHandler does, removes it on
                // the next composition.
                val signingIn = server != null && tab == Screen.SERVERS && a.session != null
                c.startReplaceGroup(if (signingIn) 103 else 104)
                if (signingIn) a.signInDialog(server!!, c, 0)
                c.end(false)
                // The message is a pair of title and text. Either the OK button or a dismissal
                // sets bindDialog to null, which hides the dialog.
                val message = a.bindDialog.value
                if (message != null) {
                    AlertDialog(
                        onDismissRequest = { a.bindDialog.value = null },
                        confirmButton = { TextButton({ a.bindDialog.value = null }) { Text("OK") } },
                        title = { Text(message.first) }, text = { Text(message.second) }
                    )
                }
                val connecting = a.connectingMessage.value
                // Groups 105 and 106 keep the overlay's slots apart the same way; the overlay
                // comes last in the Box, so it covers the tab's screen.
                c.startReplaceGroup(if (connecting != null) 105 else 106)
                if (connecting != null) a.progressOverlay(connecting, c, 0)
                c.end(false)
            }
        }
    }
}

/** The workplaces header's actions: refresh and sign out. */
@Composable
private fun HeaderActions(a: MainActivity) {
    // The remembered scope ends with this composition, so a refresh still running is cancelled
    // when the header leaves it.
    val scope = rememberCoroutineScope()
    Row {
        // Refresh suspends and runs in that scope, while sign-out is called straight from the
        // click.
        TextButton({ scope.launch { a.refreshWorkplaces() } }) { Text("Обновить") }
        TextButton({ a.signOut() }) { Text("Выйти") }
    }
}

/** 14 the favorite removal's title, 15 the sign-in dialog's cancel button, 16 the sign-in dialog's restart. */
class ComposeBlock private constructor(
    @JvmField val kind: Byte, @JvmField val changed: Int, @JvmField val activity: MainActivity?, @JvmField val server: ServerEntry?,
    @JvmField val busy: MutableValue<Boolean>?, @JvmField val label: String?, @JvmField val resource: Resource?
) : BinaryFunction {
    /**
     * Each constructor fills only the fields its kind reads: 16 needs activity and server, 15
     * needs activity and busy, 14 needs label and resource.
     */
    constructor(kind: Byte, changed: Int, activity: MainActivity, server: ServerEntry) : this(kind, changed, activity, server, null, null, null)
    constructor(activity: MainActivity, busy: MutableValue<Boolean>, kind: Byte) : this(kind, 0, activity, null, busy, null, null)
    constructor(label: String, resource: Resource, kind: Byte) : this(kind, 0, null, null, null, label, resource)

    override fun invoke(composer: Any?, changedArg: Any?): Any? {
        val c = composer as UiComposerImpl
        // Any kind other than 15 and 16 builds the removal title from label and the resource's
        // name.
        when (kind.toInt()) {
            // Re-enters signInDialog with bit 0 added to changed, like ActivityBlock's restarts.
            16 -> activity!!.signInDialog(server!!, c, changed or 1)
            // Cancel is disabled while busy. Otherwise it goes through DismissHandler kind 17,
            // which checks busy again and then clears the active server.
            15 -> c.emit { TextButton({ DismissHandler(activity!!, busy!!, 17).run() }, enabled = !busy!!.value) { Text("Отмена") } }
            else -> c.emit { Text("$label «${resource!!.name}»?") }
        }
        return kotlin.Unit
    }
}

/** The sign-in dialog's dismissal (kind 17): ignored while signing in, else the server is let go. */
class DismissHandler(@JvmField val activity: MainActivity, @JvmField val busy: MutableValue<Boolean>, @JvmField val kind: Byte) : Action {
    override fun run() {
        // Dismissing mid-sign-in leaves the dialog open; clearing activeServer makes RootContent
        // drop the dialog.
        if (!busy.value) activity.activeServer.value = null
    }
}

/** The biometry offer's dismissal: answered "no". */
class BiometryDismiss(@JvmField val activity: MainActivity, @JvmField val kind: Byte) : Action {
    /**
     * Passes false to answerBiometricPrompt, so closing the offer counts the same as declining it.
     */
    override fun run() = activity.answerBiometricPrompt(false)
}

/** The sign-in dialog's confirm button. */
class SignInConfirm(
    val scope: CoroutineScope, val busy: MutableValue<Boolean>, val login: MutableValue<String>, val password: MutableValue<String>,
    val error: MutableValue<String>, val completed: MutableValue<Boolean>, val result: MutableValue<Any?>, val server: ServerEntry,
    val activity: MainActivity
) : BinaryFunction {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        (composer as UiComposerImpl).emit {
            // The button is disabled while busy, so a second tap cannot start another sign-in, and
            // the label switches to the in-progress text from the same state.
            Button({ MainActivity.startSignIn(scope, login, password, busy, error, result, completed, server, activity) }, enabled = !busy.value) {
                Text(if (busy.value) "Вхожу…" else "Войти")
            }
        }
        return kotlin.Unit
    }
}

/** The sign-in form: login and password fields, Enter moves on or signs in, and the error line. */
class SignInForm(
    val server: ServerEntry, val loginFocus: FocusRequester, val passwordFocus: FocusRequester, val scope: CoroutineScope,
    val activity: MainActivity, val result: MutableValue<Any?>, val login: MutableValue<String>, val password: MutableValue<String>,
    val completed: MutableValue<Boolean>, val busy: MutableValue<Boolean>, val error: MutableValue<String>
) : BinaryFunction {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        (composer as UiComposerImpl).emit {
            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                Text(server.name, style = MaterialTheme.typography.bodySmall)
                // Login is trimmed on every edit, so spaces typed at either end are dropped. The
                // Next action moves focus to the password field.
                OutlinedTextField(
                    login.value, { login.value = it.trim() }, Modifier.fillMaxWidth().focusRequester(loginFocus),
                    placeholder = label(14), singleLine = true, enabled = !busy.value,
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email, imeAction = ImeAction.Next),
                    keyboardActions = KeyboardActions(onNext = { passwordFocus.requestFocus() })
                )
                // The password is stored exactly as typed and only masked on screen. Done signs in
                // through the same startSignIn call as the confirm button.
                OutlinedTextField(
                    password.value, { password.value = it }, Modifier.fillMaxWidth().focusRequester(passwordFocus),
                    placeholder = label(15), singleLine = true, enabled = !busy.value,
                    visualTransformation = PasswordVisualTransformation(),
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password, imeAction = ImeAction.Done),
                    keyboardActions = KeyboardActions(onDone = {
                        MainActivity.startSignIn(scope, login, password, busy, error, result, completed, server, activity)
                    })
                )
                // The error line shows only for a non-empty message, so setting error to an empty
                // string hides it.
                if (error.value.isNotEmpty()) Text(error.value, color = colorOf(Palette.WARNING))
            }
        }
        return kotlin.Unit
    }
}

/**
 * The sign-in dialog's effect, keyed on the server: focuses the empty field; with credentials kept
 * for this server and login, asks for the fingerprint and signs in with them.
 */
class SignInEffect(
    val activity: MainActivity, val server: ServerEntry, val result: MutableValue<Any?>, val scope: CoroutineScope,
    val login: MutableValue<String>, val passwordFocus: FocusRequester, val password: MutableValue<String>,
    val completed: MutableValue<Boolean>, val busy: MutableValue<Boolean>, val error: MutableValue<String>,
    val loginFocus: FocusRequester, completion: Any?
) : SuspendBlock() {
    override suspend fun run(scope: CoroutineScope) {
        // Focuses the login field when it is empty, else the password field. runCatching swallows
        // any exception from the focus request, so the effect still reaches the saved-password
        // check.
        runCatching { (if (login.value.isEmpty()) loginFocus else passwordFocus).requestFocus() }
        // Looks up the saved password by the server's address and the current login.
        val saved = Common.savedPassword(activity, server.address, login.value)
        // Returns early, leaving the form for typing, when nothing is saved, the login is empty,
        // the device is below Android 9 (BiometricPrompt needs API 28), or the fingerprint is
        // refused or fails. confirmFingerprint is checked last, so the prompt appears only when a
        // saved password could actually be used.
        if (saved == null || login.value.isEmpty() || Build.VERSION.SDK_INT < Build.VERSION_CODES.P || !confirmFingerprint()) return
        password.value = saved
        // Passes the field this.scope, not the effect's own scope argument, to startSignIn.
        MainActivity.startSignIn(this.scope, login, password, busy, error, result, completed, server, activity)
    }

    /**
     * Suspends until the prompt answers: success gives true, while an error or the Password button
     * gives false. The isActive checks drop any answer that arrives after cancellation or after a
     * first answer.
     */
    private suspend fun confirmFingerprint(): Boolean = suspendCancellableCoroutine { cont ->
        val cancel = CancellationSignal()
        // Cancelling the coroutine, for example when the effect's key changes, also cancels the
        // prompt through the signal.
        cont.invokeOnCancellation { cancel.cancel() }
        // The negative button, labelled with the word for password, answers false so the user can
        // type the password instead.
        BiometricPrompt.Builder(activity).setTitle("Вход на ${server.name}").setNegativeButton("Пароль", activity.mainExecutor) { _, _ ->
            if (cont.isActive) cont.resume(false)
        }.build().authenticate(cancel, activity.mainExecutor, object : BiometricPrompt.AuthenticationCallback() {
            override fun onAuthenticationSucceeded(r: BiometricPrompt.AuthenticationResult?) { if (cont.isActive) cont.resume(true) }
            override fun onAuthenticationError(code: Int, s: CharSequence?) { if (cont.isActive) cont.resume(false) }
        })
    }
}

/** A coroutine body as Compose and kotlinx launch it: a Function2 of (scope, continuation). */
abstract class SuspendBlock : BinaryFunction {
    abstract suspend fun run(scope: CoroutineScope)

    /**
     * Wraps run in a suspend lambda and starts it on the given continuation without interception.
     * It returns COROUTINE_SUSPENDED when run suspends and the result otherwise, as a Function2
     * coroutine body must.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, continuation: Any?): Any? =
        suspend { run(scope as CoroutineScope) }.startCoroutineUninterceptedOrReturn(continuation as kotlin.coroutines.Continuation<kotlin.Unit>)
}



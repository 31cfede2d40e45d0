/*
 * Robolectric tests of the session screen. Each test fills the static Results.pendingRequest,
 * starts SessionActivity, and checks the lines the session writes to logs/session.log under the
 * app's files directory. Input arrives in three ways: semantics actions on the Compose overlay,
 * raw MotionEvents sent to the desktop view or the menu handle, and direct calls such as onEvent,
 * onCreateInputConnection and dispatchKeyEvent. The vdi shared preferences hold the touchpad mode,
 * cursor speed, scale and menu position; tests seed them before start and read them back in
 * assertions. waitFor and waitLog poll against a five-second wall-clock limit, idling the main
 * looper between tries.
 */
package ru.raldara.vdi

import android.content.ClipData
import android.content.ClipboardManager
import android.os.Looper
import android.os.SystemClock
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import unnamed.RemoteTouchView
import unnamed.Results
import unnamed.SessionRequest
import unnamed.SessionSettings
import java.io.File
import java.time.Duration

/** The session screen as the host starts it, over the Native stand-in, whose log shows what reached the remote. */
@RunWith(RobolectricTestRunner::class)
class SessionActivityTest {
    /**
     * Set by start(), so every test calls start() before anything else.
     */
    private lateinit var activity: SessionActivity

    /**
     * Runs five frames of 16 ms each on the main looper.
     */
    private fun idle() = repeat(5) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16)) }

    private fun start(touchpad: Boolean = false, onFirstLayout: (() -> kotlin.Unit)? = null) {
        // Set before the activity is built, so the request is in place when the activity is
        // created.
        Results.pendingRequest = SessionRequest(
            SessionRequest.Server("desk.example", "Офис"), "ivan", "secret", "wss://gw.example/rdp", "ticket", null,
            false, SessionSettings(150, true),
        )
        val prefs = org.robolectric.RuntimeEnvironment.getApplication().getSharedPreferences("vdi", 0)
        // commit() writes synchronously, so the chosen mode is stored before the activity is
        // built.
        prefs.edit().putBoolean("touchpad_mode", touchpad).commit()
        // Only created here, so a layout listener can be attached before the first layout.
        val controller = Robolectric.buildActivity(SessionActivity::class.java).create()
        activity = controller.get()
        // The session starts on the desktop's first layout; a listener after it sees the screen before "connected" arrives.
        if (onFirstLayout != null) desktop().addOnLayoutChangeListener { v, _, _, _, _, _, _, _, _ -> if (v.isLaidOut.not()) onFirstLayout() }
        controller.start().resume().visible()
        // Gives the connection one second of looper time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // start() returns only after the connecting card has gone.
        waitFor { "Подключаюсь к «Офис»…" !in texts() }
    }

    private fun waitFor(check: () -> Boolean) {
        val until = System.currentTimeMillis() + 5000
        while (!check()) {
            assertTrue("timed out", System.currentTimeMillis() < until)
            idle()
            Thread.sleep(10)
        }
    }

    /**
     * Returns an empty list until the file exists, so early waits simply retry.
     */
    private fun log(): List<String> = File(activity.filesDir, "logs/session.log").takeIf { it.exists() }?.readLines().orEmpty()

    /**
     * Waits until every given line appears somewhere in the log, in any order, and names the
     * missing lines on timeout.
     */
    private fun waitLog(vararg lines: String) {
        val until = System.currentTimeMillis() + 5000
        while (!log().containsAll(lines.toList())) {
            assertTrue("${lines.toList()} not in ${log()}", System.currentTimeMillis() < until)
            idle()
            Thread.sleep(10)
        }
    }

    private fun viewsIn(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { viewsIn(view.getChildAt(it)) } else emptyList()

    /**
     * There must be exactly one remote desktop view, or single() fails.
     */
    private fun desktop() = viewsIn(activity.window.decorView).filterIsInstance<RemoteTouchView>().single()

    private fun roots(): List<RootForTest> {
        // Looks at the activity window plus the latest dialog, and the dialog only while it is
        // showing.
        val windows = listOfNotNull(activity.window.decorView, ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView)
        return windows.flatMap { viewsIn(it) }.filterIsInstance<RootForTest>()
    }

    private fun nodes(): List<SemanticsNode> {
        fun all(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { all(it) }
        return roots().flatMap { all(it.semanticsOwner.unmergedRootSemanticsNode) }
    }

    /**
     * Combines Text and ContentDescription, so icon buttons that have only a description can be
     * found.
     */
    private fun label(n: SemanticsNode) = n.config.getOrNull(SemanticsProperties.Text)?.map { it.text }.orEmpty() +
        n.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()

    private fun texts() = nodes().flatMap { label(it) }

    /**
     * Tries an exact label first, then the last label that starts with the text, so a setting's
     * name also finds a row that adds its current value.
     */
    private fun node(text: String) = nodes().lastOrNull { text in label(it) }
        ?: nodes().lastOrNull { n -> label(n).any { it.startsWith(text) } } ?: error("no $text in ${texts()}")

    private fun click(text: String) {
        var n: SemanticsNode? = node(text)
        // Climbs to the nearest clickable ancestor. If there is none, the !! fails.
        while (n != null && SemanticsActions.OnClick !in n.config) n = n.parent
        n!!.config[SemanticsActions.OnClick].action!!.invoke()
        idle()
    }

    private fun touch(view: View, action: Int, x: Float, y: Float, at: Long) =
        view.dispatchTouchEvent(MotionEvent.obtain(at, at, action, x, y, 0))

    /** Touches the menu handle and optionally drags it by (dx, dy). */
    private fun handle(dx: Float = 0f, dy: Float = 0f) {
        // Touches go to the first root, the activity's Compose view, in root coordinates.
        val root = roots().first() as View
        val center = node("Меню сеанса").boundsInRoot.center
        val t = SystemClock.uptimeMillis()
        touch(root, MotionEvent.ACTION_DOWN, center.x, center.y, t)
        idle()
        for (i in 1..5) {
            // Moves in five steps of a fifth of the drag each, 10 ms apart.
            touch(root, MotionEvent.ACTION_MOVE, center.x + dx * i / 5, center.y + dy * i / 5, t + 10L * i)
            idle()
        }
        // Lifts at 60 ms. With dx and dy both 0 this is a tap, which opens the menu.
        touch(root, MotionEvent.ACTION_UP, center.x + dx, center.y + dy, t + 60)
        idle()
    }

    private fun menu(item: String) {
        handle()
        click(item)
    }

    private fun prefs() = activity.getSharedPreferences("vdi", 0)

    @Test
    fun connectingCardShowsTheServerThenGoesOnceConnected() {
        var atStart = emptyList<String>()
        // The callback runs at the first layout, before the session reports connected.
        start { atStart = texts() }
        assertTrue(atStart.toString(), "Подключаюсь к «Офис»…" in atStart)
        assertTrue("Подключаюсь к «Офис»…" !in texts())
    }

    @Test
    fun touchModeTapClicksAtThatPoint() {
        start()
        val view = desktop()
        val t = SystemClock.uptimeMillis()
        touch(view, MotionEvent.ACTION_DOWN, 100f, 60f, t)
        touch(view, MotionEvent.ACTION_UP, 100f, 60f, t + 50)
        // The expected point is the tap converted to remote bitmap coordinates and truncated to
        // whole numbers.
        val point = view.toBitmapCoords(100f, 60f)
        waitLog("mouseMove ${(point.first as Float).toInt()} ${(point.second as Float).toInt()}", "mouseButton 0 true", "mouseButton 0 false")
    }

    @Test
    fun touchpadModeMovesTheCursorRelatively() {
        start(touchpad = true)
        val view = desktop()
        val (x, y) = view.cursorX to view.cursorY
        // A relative move is scaled by sensitivity divided by the fit scale, so a 30 px drag to
        // the right moves the cursor by 30 times that factor while y stays the same.
        val factor = view.sensitivity / (view.computeFitTransform(view.bitmap).first as Float)
        val t = SystemClock.uptimeMillis()
        touch(view, MotionEvent.ACTION_DOWN, 10f, 10f, t)
        touch(view, MotionEvent.ACTION_MOVE, 40f, 10f, t + 20)
        touch(view, MotionEvent.ACTION_UP, 40f, 10f, t + 40)
        waitLog("mouseMove ${(x + 30 * factor).toInt()} ${y.toInt()}")
        // A drag in touchpad mode sends no button presses.
        assertTrue(log().none { it.startsWith("mouseButton") })
    }

    @Test
    fun softKeyboardTextGoesOutAsUnicode() {
        start()
        desktop().onCreateInputConnection(EditorInfo()).commitText("Да", 1)
        // Each character goes out as its own code point, 1044 then 1072.
        waitLog("unicode 1044", "unicode 1072")
    }

    @Test
    fun hardwareKeyGoesOutAsScancode() {
        start()
        desktop().dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER))
        desktop().dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER))
        // Enter goes out as scancode 28, once down and once up.
        waitLog("scancode 28 false true", "scancode 28 false false")
    }

    @Test
    fun menuKeyboardShowsTheSoftKeyboard() {
        start()
        menu("Клавиатура")
        val imm = activity.getSystemService(InputMethodManager::class.java)
        assertTrue(shadowOf(imm).isSoftInputVisible)
    }

    @Test
    fun menuTextToWindowsSendsTheTypedText() {
        start()
        menu("Вставить текст")
        assertTrue(texts().contains("Текст в Windows"))
        val field = nodes().first { SemanticsActions.SetText in it.config }
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("Hi"))
        idle()
        click("Отправить")
        waitLog("unicode 72", "unicode 105")
    }

    @Test
    fun serviceKeysBarLatchesCtrlAndSendsCtrlAltDel() {
        start()
        menu("Служебные клавиши")
        // Ctrl latches: it goes down at once, stays held around the next key and is released after
        // it.
        click("Ctrl")
        click("Esc")
        click("Ctrl+Alt+Del")
        waitLog("ctrlAltDel")
        val keys = log().filter { it.startsWith("scancode") }
        // Ctrl+Alt+Del goes out as its own log line, so only the Ctrl and Esc scancodes appear
        // here.
        assertEquals(listOf("scancode 29 false true", "scancode 1 false true", "scancode 1 false false", "scancode 29 false false"), keys)
    }

    @Test
    fun menuTouchpadToggleIsSaved() {
        start()
        menu("Тачпад")
        assertTrue(prefs().getBoolean("touchpad_mode", false))
        assertTrue(desktop().touchpadMode)
    }

    @Test
    fun settingsSaveTheCursorSpeed() {
        start()
        menu("Настройки")
        assertTrue(texts().contains("Управление"))
        click("Скорость курсора тачпада: быстро")
        // The fast setting both stores 2.5 and applies it to the live view.
        assertEquals(2.5f, prefs().getFloat("touchpad_sensitivity", 0f))
        assertEquals(2.5f, desktop().sensitivity)
    }

    @Test
    fun scaleChoiceIsSavedPerHostAndSentAsResize() {
        start()
        menu("Настройки")
        click("Размер элементов Windows: 150%")
        assertTrue(texts().contains("Размер элементов Windows"))
        click("200%")
        // The key is scale@ plus the host, so each server keeps its own scale.
        assertEquals(200, prefs().getInt("scale@desk.example", 0))
        // The resize sent to the remote ends with the chosen scale.
        waitFor { log().any { it.startsWith("resize ") && it.endsWith(" 200") } }
    }

    @Test
    fun helpShowsTheTextForTheCurrentMode() {
        start(touchpad = true)
        menu("Жесты")
        assertTrue(texts().contains(SessionActivity.HELP_TOUCHPAD))
    }

    @Test
    fun disconnectAsksAndConfirmEndsTheSession() {
        start()
        // A stale end message that a user disconnect must clear.
        Results.endMessage = "старое"
        // Back asks the same question as the menu item, and cancelling keeps the session.
        activity.onBackPressedDispatcher.onBackPressed()
        idle()
        assertTrue(texts().contains("Отключиться от «Офис»?"))
        click("Отмена")
        menu("Отключиться")
        assertTrue(texts().contains("Отключиться от «Офис»?"))
        click("Отключиться")
        waitFor { activity.isFinishing }
        assertTrue(log().contains("disconnect"))
        assertNull(Results.endMessage)
    }

    @Test
    fun menuPositionIsSavedAfterADrag() {
        start()
        handle(dx = -80f, dy = 60f)
        waitFor { prefs().contains("menu_x") }
        // The saved position must differ from 0.9 and 0.3 on both axes after the drag.
        assertNotEquals(0.9f, prefs().getFloat("menu_x", 0.9f))
        assertNotEquals(0.3f, prefs().getFloat("menu_y", 0.3f))
    }

    @Test
    fun clipboardGoesBothWays() {
        start()
        val clipboard = activity.getSystemService(ClipboardManager::class.java)!!
        clipboard.setPrimaryClip(ClipData.newPlainText("t", "буфер"))
        // Regaining window focus is what sends the local clipboard to the remote.
        activity.onWindowFocusChanged(true)
        waitLog("clipboardSet \"буфер\"")
        // Event 5 with text is expected to put that text on the local clipboard.
        activity.onEvent(5, "из Windows")
        idle()
        assertEquals("из Windows", clipboard.primaryClip!!.getItemAt(0).text)
    }

    @Test
    fun sessionEndingWithAnErrorLeavesThatMessage() {
        start()
        // Event 4 with text, followed by release, must finish the activity and leave the text as
        // the end message.
        activity.onEvent(4, "ошибка сети")
        activity.onRelease()
        waitFor { activity.isFinishing }
        assertEquals("ошибка сети", Results.endMessage)
    }
}

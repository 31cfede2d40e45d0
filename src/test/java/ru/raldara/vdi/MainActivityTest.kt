/*
 * Robolectric tests of the main activity that drive its Compose UI through semantics actions,
 * except where a gesture itself is under test. Each helper rebuilds the semantics tree on every
 * call by walking the activity window, the dialogs still showing and popup windows, so lookups see
 * the latest frame after idle(). Tests that reach the network wrap their body in withBroker, which
 * runs a local BrokerServer over a copied data file and passes its address in. store() reads the
 * preferences the activity writes, so assertions check both what was persisted and what is
 * visible. Results is static and is read by the activity, so a test may set it before start() and
 * inspect it afterwards.
 */
package ru.raldara.vdi

import android.hardware.biometrics.BiometricPrompt
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import androidx.compose.ui.InternalComposeUiApi
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.platform.InfiniteAnimationPolicy
import androidx.compose.ui.platform.WindowRecomposerPolicy
import androidx.compose.ui.platform.createLifecycleAwareWindowRecomposer
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowBiometricPrompt
import org.robolectric.shadows.ShadowDialog
import java.net.ServerSocket
import java.nio.file.Files
import java.nio.file.Paths
import java.util.concurrent.TimeUnit
import kotlin.coroutines.cancellation.CancellationException
import ru.raldara.vdi.broker.BrokerServer
import unnamed.Results
import unnamed.ServerEntry
import unnamed.ServerPrefs
import unnamed.SessionSettings

/** The main screen's jobs, driven through the Compose semantics tree as the host starts MainActivity. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w900dp-h1600dp")
class MainActivityTest {
    /**
     * A var so that a test can build a second activity and simulate a restart of the app.
     */
    private var controller = Robolectric.buildActivity(MainActivity::class.java)
    /**
     * A getter runs on each read, so after the controller is replaced this returns the new
     * activity.
     */
    private val activity: MainActivity get() = controller.get()

    // Each frame also lays out what Compose measures in its draw pass (changed lazy lists), which Robolectric skips.
    private fun idle() = repeat(8) {
        // Advances the main looper by 16 ms, about one frame. Eight rounds give coroutines and
        // recompositions time to settle.
        shadowOf(Looper.getMainLooper()).idleFor(16, TimeUnit.MILLISECONDS)
        // Goes through dialogs and popups as well as the activity window, so that questions and
        // menus get laid out too.
        windows().flatMap { allViews(it) }.filterIsInstance<RootForTest>().forEach { it.measureAndLayoutForTest() }
    }

    /**
     * Search order is the activity first, then each dialog still showing, then popups. A dismissed
     * dialog is skipped so its stale text cannot satisfy a lookup.
     */
    private fun windows(): List<View> =
        listOf(activity.window.decorView) + ShadowDialog.getShownDialogs().filter { it.isShowing }.map { it.window!!.decorView } + popups()

    // Shown menus: Compose's popup windows, added to the window manager.
    private fun popups(): List<View> = WindowManagerGlobal.getInstance().let { g -> g.viewRootNames.map { g.getRootView(it) } }
        .filter { it.javaClass.simpleName == "PopupLayout" }

    /**
     * Returns the unmerged semantics root of every Compose view in the same windows, in the same
     * order as windows().
     */
    private fun roots(): List<SemanticsNode> {
        val views = mutableListOf<View>(activity.window.decorView)
        ShadowDialog.getShownDialogs().filter { it.isShowing }.forEach { views += it.window!!.decorView }
        views += popups()
        val found = mutableListOf<SemanticsNode>()
        fun walk(v: View) {
            // In the unmerged tree a text and its clickable container stay separate nodes, which
            // click() relies on when it climbs from one to the other.
            if (v is RootForTest) found += v.semanticsOwner.unmergedRootSemanticsNode
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        views.forEach { walk(it) }
        return found
    }

    /**
     * Depth first with the parent before its children, so later entries are deeper nodes or belong
     * to later windows.
     */
    private fun nodes(): List<SemanticsNode> {
        val all = mutableListOf<SemanticsNode>()
        fun walk(n: SemanticsNode) { all += n; n.children.forEach { walk(it) } }
        roots().forEach { walk(it) }
        return all
    }

    /**
     * Gives every visible string in tree order. A node with several Text entries adds each of
     * them, and a node with none adds nothing.
     */
    private fun texts(): List<String> = nodes().flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    /**
     * Takes the last match, which prefers a dialog or popup over the main window and a deeper node
     * over its parent. On a miss it fails and lists every text, so a wrong label is easy to spot.
     */
    private fun node(text: String): SemanticsNode =
        nodes().lastOrNull { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }
            ?: throw AssertionError("no \"$text\" in ${texts()}")

    private fun click(text: String) {
        var n: SemanticsNode? = node(text)
        // Texts are rarely clickable themselves, so this climbs to the nearest ancestor that has
        // OnClick. If none has it, n ends up null and the !! fails the test.
        while (n != null && SemanticsActions.OnClick !in n.config) n = n.parent
        n!!.config[SemanticsActions.OnClick].action!!.invoke()
        idle()
    }

    private fun type(index: Int, text: String) {
        // Fields are chosen by position among nodes with SetText, so index 0 is the first in tree
        // order (the address in the editor). Waiting first lets a just-opened form appear.
        waitFor { nodes().count { SemanticsActions.SetText in it.config } > index }
        val fields = nodes().filter { SemanticsActions.SetText in it.config }
        // Replaces the field's whole text at once instead of typing it character by character.
        fields[index].config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        idle()
    }

    // As Compose's own test rule does: infinite animations (a shown popup polls its place every frame) end at once,
    // else Robolectric's Choreographer runs frame after frame within one idle and never returns.
    private val noInfiniteAnimations = object : InfiniteAnimationPolicy {
        override suspend fun <R> onInfiniteOperation(block: suspend () -> R): R = throw CancellationException("no infinite animations in tests")
    }

    @OptIn(InternalComposeUiApi::class)
    private fun start() {
        // The factory applies only inside this block, so setup() creates the activity's
        // recomposers with the policy that ends infinite animations at once.
        WindowRecomposerPolicy.withFactory({ it.createLifecycleAwareWindowRecomposer(noInfiniteAnimations) }) { controller.setup() }
        idle()
    }

    /**
     * Returns v itself first, then every descendant in child order.
     */
    private fun allViews(v: View): List<View> = listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { allViews(v.getChildAt(it)) } else emptyList()

    private fun store() = ServerPrefs(activity)

    private fun addServer(address: String, name: String = "") {
        // At first start the editor is already open, so the add button is clicked only when the
        // editor's title is not shown.
        if ("Новый сервер" !in texts()) click("Добавить сервер")
        // Field 0 is the address and field 1 the display name. An empty name is still typed, which
        // replaces any earlier text.
        type(0, address)
        type(1, name)
        click("Сохранить")
    }

    @Test
    fun firstStartOpensTheEditor() {
        start()
        assertTrue(texts().contains("Новый сервер"))
    }

    @Test
    fun addServerRefusesEmptySpacedAndDuplicateAddresses() {
        start()
        // An empty address gets the same refusal as one that contains a space.
        click("Сохранить")
        assertTrue(texts().contains("Нужен адрес сервера без пробелов."))
        type(0, "a b")
        click("Сохранить")
        assertTrue(texts().contains("Нужен адрес сервера без пробелов."))
        // Surrounding spaces and the trailing slash are expected to be dropped, so the stored
        // entry has the address office.example, an empty third field and a null key.
        addServer(" office.example/ ", "Офис")
        assertEquals(listOf(ServerEntry("Офис", "office.example", "", null)), store().servers())
        assertTrue(texts().containsAll(listOf("Офис", "office.example")))
        // This address differs only in case, yet it must count as a duplicate. The message names
        // the address as it was typed.
        addServer("OFFICE.example")
        assertTrue(texts().contains("Сервер OFFICE.example уже есть в списке."))
    }

    private fun longClick(text: String) {
        var n: SemanticsNode? = node(text)
        while (n != null && SemanticsActions.OnLongClick !in n.config) n = n.parent
        n!!.config[SemanticsActions.OnLongClick].action!!.invoke()
        idle()
    }

    @Test
    fun editServerMovesTheStartupPointer() {
        start()
        addServer("old.example", "Старый")
        // Sets the startup pointer directly in the store, so the edit has to move it to the new
        // address.
        store().setLastServer("old.example")
        // A long press on a server opens its menu, from which the edit and delete items are
        // clicked.
        longClick("Старый")
        click("Изменить…")
        assertTrue("Изменить сервер" in texts())
        type(0, "new.example")
        click("Сохранить")
        assertEquals(listOf(ServerEntry("Старый", "new.example", "", null)), store().servers())
        assertEquals("new.example", store().lastServer())
        assertTrue("new.example" in texts())
    }

    @Test
    fun deleteServerAfterTheQuestion() {
        start()
        addServer("one.example", "Один")
        addServer("two.example", "Два")
        longClick("Один")
        click("Удалить")
        // The first question is cancelled, so both servers must remain.
        click("Отмена")
        assertEquals(2, store().servers().size)
        longClick("Один")
        click("Удалить")
        assertTrue("Удалить сервер «Один»?" in texts())
        // This Delete is the confirm button of the question shown just above.
        click("Удалить")
        assertEquals(listOf("two.example"), store().servers().map { it.address })
        assertTrue("Один" !in texts())
    }

    @Test
    fun alwaysConnectAtStartIsStoredMovedAndCleared() {
        start()
        addServer("one.example", "Один")
        addServer("two.example", "Два")
        longClick("Один")
        // The same item toggles. On a server that is not set it points the startup at that server,
        // and on the server already set it clears the pointer to an empty string.
        click("Всегда подключаться при запуске")
        assertEquals("one.example", store().lastServer())
        // Exactly one ▶ marker is shown, beside the startup server.
        assertEquals(1, texts().count { it == "▶" })
        longClick("Два")
        click("Всегда подключаться при запуске")
        assertEquals("two.example", store().lastServer())
        assertEquals(1, texts().count { it == "▶" })
        longClick("Два")
        click("Всегда подключаться при запуске")
        assertEquals("", store().lastServer())
        assertTrue("▶" !in texts())
    }

    @Test
    fun theStartupServerIsReopenedAtTheNextStart() = withBroker { address ->
        start()
        addServer("one.example", "Один")
        addServer(address, "Брокер")
        longClick("Брокер")
        click("Всегда подключаться при запуске")
        // Ends the first activity fully, then builds a new one over the same stored preferences,
        // as a restart of the app would.
        controller.pause().stop().destroy()
        controller = Robolectric.buildActivity(MainActivity::class.java)
        start()
        // With no click, the new start must open the startup server on its own and reach its
        // sign-in screen.
        waitFor { "Вход" in texts() }
        assertEquals(address, activity.activeServer.value!!.address)
    }

    // Signs ivanov in and answers the biometry offer with [biometry] ("Нет" or "Да").
    private fun openWorkplaces(address: String, biometry: String = "Нет") {
        // Calls start() itself, so callers must not start the activity first.
        start()
        addServer(address, "Брокер")
        signIn("Брокер", "ivanov", "secret")
        // The biometry offer appears only after a successful sign-in, and the chosen answer is
        // clicked.
        waitFor { biometry in texts() }
        click(biometry)
        waitFor { "Бухгалтерия" in texts() }
    }

    // A long press by touch, then a drag by [dy] pixels: a workplace tile's menu opens when it is let go without a drag.
    private fun press(text: String, dy: Float = 0f) {
        // Uses window coordinates because the events go to the decor view.
        val at = node(text).boundsInWindow.center
        // One down time serves the whole gesture, as one MotionEvent stream needs.
        val down = SystemClock.uptimeMillis()
        fun send(action: Int, y: Float = at.y) =
            activity.window.decorView.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, at.x, y, 0))
        send(MotionEvent.ACTION_DOWN)
        // Holds the finger down through three rounds of idling and 250 ms of sleep, so the press
        // counts as long before any move.
        repeat(3) { idle(); Thread.sleep(250) }
        idle()
        // Moves in ten steps of a tenth of dy each, idling after each step. With dy 0 the finger
        // stays put and the tile's menu opens on release.
        for (i in 1..10) { send(MotionEvent.ACTION_MOVE, at.y + dy * i / 10); idle() }
        // Releases at the final place, so -200 lifts the tile above its neighbour.
        send(MotionEvent.ACTION_UP, at.y + dy)
        idle()
    }

    @Test
    fun favoritesComeFirstAndLeaveAfterTheQuestionKeepingTheOrder() = withBroker { address ->
        openWorkplaces(address)
        // Keeps only the two tile titles in screen order, so other texts cannot disturb the
        // comparison.
        fun order() = texts().filter { it == "Бухгалтерия" || it == "Терминал" }
        press("Терминал", -200f)
        // The stored order holds workplace ids, which differ from the titles shown.
        assertEquals(listOf("term 2", "acc-01"), store().stringList("tile_order"))
        assertEquals(listOf("Терминал", "Бухгалтерия"), order())
        press("Бухгалтерия")
        // A favourite moves to the front regardless of the dragged order.
        click("В избранное")
        assertEquals(listOf("acc-01"), store().stringList("favorites"))
        assertEquals(listOf("Бухгалтерия", "Терминал"), order())
        press("Бухгалтерия")
        click("Убрать из избранного")
        // Removing a favourite asks first, and cancelling keeps it.
        click("Отмена")
        assertEquals(listOf("acc-01"), store().stringList("favorites"))
        press("Бухгалтерия")
        click("Убрать из избранного")
        click("Убрать")
        assertEquals(emptyList<String>(), store().stringList("favorites"))
        // Once removed, the tile goes back to its place in the stored drag order, not to the
        // list's first order.
        assertEquals(listOf("Терминал", "Бухгалтерия"), order())
    }

    @Test
    fun powerActionShowsTheBrokersMessage() = withBroker { address ->
        openWorkplaces(address)
        press("Бухгалтерия")
        click("Перезагрузить")
        waitFor { "Рабочее место «Бухгалтерия» перезагружается" in texts() }
    }

    @Test
    fun workplaceSettingsAreSaved() = withBroker { address ->
        openWorkplaces(address)
        press("Терминал")
        click("Настройки…")
        click("250 %")
        // The form has a single toggleable control. Its OnClick flips it, and the expected result
        // is false.
        nodes().single { SemanticsProperties.ToggleableState in it.config }.config[SemanticsActions.OnClick].action!!()
        click("Сохранить")
        // Settings are stored per workplace id, with 250 taken from the chosen percentage.
        assertEquals(SessionSettings(250, false), store().getSessionSettings("term 2"))
    }

    private fun waitFor(check: () -> Boolean) {
        // Allows eight seconds of wall time. Each miss idles the looper and sleeps briefly so that
        // network replies can arrive.
        val until = System.currentTimeMillis() + 8000
        while (!check()) {
            // On timeout the message lists every visible text.
            assertTrue("timed out in ${texts()}", System.currentTimeMillis() < until)
            idle()
            Thread.sleep(10)
        }
    }

    private fun withBroker(job: (String) -> kotlin.Unit) {
        // Each call gets its own temp directory and a fresh copy of the broker file, so every
        // broker starts from the same data.
        val data = Files.createTempDirectory("broker")
        Files.copy(Paths.get("stubs/broker/data/broker.json"), data.resolve("broker.json"))
        // Port 0 is passed in, and the address is built from port() afterwards.
        val broker = BrokerServer(data, 0)
        try {
            job("http://127.0.0.1:${broker.port()}")
        } finally {
            // Stops the broker even when the job throws, so a failed test leaves no server
            // running.
            broker.stop()
        }
    }

    @Test
    fun selectServerChecksTheBrokerHelloAndKeepsItsKey() = withBroker { address ->
        start()
        addServer(address, "Брокер")
        click("Брокер")
        waitFor { "Вход" in texts() }
        // After the hello check succeeds, the broker's key is stored on the server's entry.
        val key = store().servers().single().brokerKey
        assertTrue(!key.isNullOrEmpty())
        assertEquals(address, activity.activeServer.value!!.address)
    }

    @Test
    fun selectServerThatIsNoBrokerShowsTheMessage() {
        // Binds a free port and closes it before the click, so nothing is listening when the app
        // connects.
        val other = ServerSocket(0)
        start()
        addServer("http://127.0.0.1:${other.localPort}", "Другой")
        other.close()
        click("Другой")
        waitFor { "Не удалось подключиться" in texts() }
        // When the check fails, no key is stored.
        assertEquals(null, store().servers().single().brokerKey)
    }

    @Test
    fun signInWrongThenRightDeclinesBiometryAndListsTheWorkplaces() = withBroker { address ->
        start()
        addServer(address, "Брокер")
        click("Брокер")
        waitFor { "Вход" in texts() }
        click("Войти")
        // Empty fields start no sign-in: the screen stays on sign-in without the progress text.
        assertTrue("Вход" in texts() && "Вхожу…" !in texts())
        type(0, "ivanov")
        type(1, "wrong")
        click("Войти")
        waitFor { "Неверный логин или пароль" in texts() }
        type(1, "secret")
        click("Войти")
        waitFor { "Нет" in texts() }
        click("Нет")
        waitFor { "Бухгалтерия" in texts() }
        // Declining is recorded in a string set, which holds one entry after one decline.
        assertEquals(1, store().prefs.getStringSet("biometry_declined", null)!!.size)
        assertTrue("Терминал" in texts())
    }

    @Test
    fun connectStartsTheSessionWithItsRequest() = withBroker { address ->
        openWorkplaces(address)
        click("Бухгалтерия")
        // Robolectric records the intent that starts the session screen instead of launching it.
        waitFor { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(SessionActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        // The request reaches the session through the static Results holder, not through the
        // intent.
        val request = Results.pendingRequest!!
        assertEquals("Бухгалтерия", request.server.name)
        assertTrue(request.gatewayUrl.startsWith("ws://127.0.0.1:") && request.gatewayToken.isNotEmpty())
    }

    private fun signIn(server: String, login: String, password: String) {
        click(server)
        waitFor { "Вход" in texts() }
        type(0, login)
        type(1, password)
        click("Войти")
    }

    /**
     * Reads the activity session's private sessionToken by reflection, so the test can call the
     * broker with it directly.
     */
    private fun token(): String =
        unnamed.ApiClient::class.java.getDeclaredField("sessionToken").apply { isAccessible = true }.get(activity.session) as String

    // A drag down the list from the tile with [text], as a finger pulls to refresh.
    private fun pull(text: String) {
        // Events go straight to the first Compose root, so the coordinates come from boundsInRoot.
        val view = allViews(activity.window.decorView).first { it is RootForTest }
        val at = node(text).boundsInRoot.center
        val down = android.os.SystemClock.uptimeMillis()
        // Sends thirteen events 16 ms apart, each 60 px lower: one down, eleven moves and one up,
        // 720 px in all.
        for (i in 0..12) {
            val action = if (i == 0) android.view.MotionEvent.ACTION_DOWN else if (i == 12) android.view.MotionEvent.ACTION_UP else android.view.MotionEvent.ACTION_MOVE
            val event = android.view.MotionEvent.obtain(down, down + i * 16L, action, at.x, at.y + i * 60f, 0)
            view.dispatchTouchEvent(event)
            event.recycle()
            // idle() runs only the tasks already due and does not move the clock.
            shadowOf(Looper.getMainLooper()).idle()
        }
        idle()
    }

    @Test
    fun selectServerRefusesAnotherServiceAReplayedSignatureAndAChangedKey() = withBroker { address ->
        // The other service answers 404 first, then a hello the broker signed for another challenge.
        val answers = ArrayDeque(listOf(404 to "<html></html>", 200 to java.net.URL("$address/api/v1/hello?challenge=AAAA").readText()))
        val other = com.sun.net.httpserver.HttpServer.create(java.net.InetSocketAddress("127.0.0.1", 0), 0)
        other.createContext("/") { exchange ->
            val (status, body) = answers.removeFirst()
            exchange.sendResponseHeaders(status, body.toByteArray().size.toLong())
            exchange.responseBody.use { it.write(body.toByteArray()) }
        }
        other.start()
        val otherAddress = "http://127.0.0.1:${other.address.port}"
        // Saved before start. The broker's entry carries a key fixed by the test, so its check
        // must report a changed key.
        store().saveServers(listOf(ServerEntry("Другой", otherAddress, "", null), ServerEntry("Брокер", address, "", "A".repeat(43) + "=")))
        start()
        // Both answers from the other service, the 404 and the replayed hello, must be refused
        // with the same message.
        repeat(2) {
            click("Другой")
            waitFor { "OK" in texts() }
            assertTrue("По адресу $otherAddress отвечает не сервер VDI." in texts())
            click("OK")
        }
        click("Брокер")
        waitFor { "OK" in texts() }
        assertTrue(texts().any { it.startsWith("Ключ сервера $address изменился.") })
        // After the refusal no server becomes active.
        assertEquals(null, activity.activeServer.value)
        other.stop(0)
    }

    @Test
    fun signInWithoutWorkplacesShowsTheMessageAndSignOutLogsTheTokenOut() {
        val data = Files.createTempDirectory("broker")
        // Writes a broker file with one user who has no workplaces.
        Files.writeString(data.resolve("broker.json"), """{"users": [{"login": "sidorov", "password": "p", "workplaces": []}]}""")
        val broker = BrokerServer(data, 0)
        val address = "http://127.0.0.1:${broker.port()}"
        start()
        addServer(address, "Брокер")
        // Twice on the same server: after a sign-out, tapping it opens the sign-in again.
        repeat(2) {
            signIn("Брокер", "sidorov", "p")
            waitFor { "Нет рабочих мест" in texts() }
            assertTrue("Вам пока не назначено ни одного рабочего места." in texts())
            val token = token()
            click("OK")
            click("Выйти")
            // Signing out returns to the servers tab.
            assertEquals(unnamed.Screen.SERVERS, activity.bindTab.value)
            // Polls the broker with the old token until it answers 401, which shows the sign-out
            // reached the broker.
            waitFor { unnamed.sendRequest(address, token, "GET", "api/v1/resources", null).first == 401 }
        }
        // After the sign-outs, tapping the server opens the sign-in form.
        click("Брокер")
        waitFor { "Вход" in texts() }
        broker.stop()
    }

    @Test
    fun signInWithOneWorkplaceConnectsAtOnceShowingTheBrokersProgress() = withBroker { address ->
        // Unpaused, each frame a blinking cursor asks for moves the clock on, so one idle would run through the 3 s poll.
        org.robolectric.shadows.ShadowChoreographer.setPaused(true)
        try {
            start()
            addServer(address, "Брокер")
            signIn("Брокер", "petrov", "qwerty")
            // A user with a single workplace goes straight to connecting and sees the broker's
            // progress text.
            waitFor { "Запускаю рабочее место «Разработка»…" in texts() }
            waitFor { shadowOf(activity).peekNextStartedActivity() != null }
            assertEquals("Разработка", Results.pendingRequest!!.server.name)
        } finally {
            // The pause is static, so it is undone here even when the test fails.
            org.robolectric.shadows.ShadowChoreographer.setPaused(false)
        }
    }

    @Test
    fun biometryYesKeepsTheCredentialsAndPullToRefreshListsAgainUntilTheTokenEnds() = withBroker { address ->
        openWorkplaces(address, "Да")
        // Answering yes keeps the password under this address and login.
        assertEquals("secret", unnamed.Common.savedPassword(activity, address, "ivanov"))
        assertEquals("ivanov", store().servers().single().login)
        // Replaces the shown list with a made-up workplace, so a refresh shows when the broker's
        // list comes back.
        activity.bindWp.value = listOf(unnamed.Resource("old", "Старое", false))
        idle()
        pull("Старое")
        waitFor { "Бухгалтерия" in texts() && "Старое" !in texts() }
        // Logs the token out at the broker directly, so the next refresh meets an expired session.
        unnamed.sendRequest(address, token(), "POST", "api/v1/logout", null)
        pull("Бухгалтерия")
        waitFor { "Сеанс входа истёк" in texts() }
        // The expired session sends the app back to the servers tab.
        assertEquals(unnamed.Screen.SERVERS, activity.bindTab.value)
    }

    @Test
    fun theFingerprintSignsInWithTheKeptPasswordAndAFailedOneLeavesItToBeTyped() = withBroker { address ->
        openWorkplaces(address, "Да")
        click("Выйти")
        click("Брокер")
        // A server with a kept password shows the biometric prompt instead of the form.
        waitFor { ShadowBiometricPrompt.getCurrentPrompt() != null }
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
        waitFor { "Бухгалтерия" in texts() }
        click("Выйти")
        click("Брокер")
        waitFor { ShadowBiometricPrompt.getCurrentPrompt() != null }
        // A cancelled prompt leaves the form with the login filled and the password empty.
        ShadowBiometricPrompt.authenticateCurrentSessionWithError(BiometricPrompt.BIOMETRIC_ERROR_USER_CANCELED, "Отмена")
        idle()
        assertTrue("Вход" in texts() && "Бухгалтерия" !in texts())
        assertEquals(listOf("ivanov", ""), nodes().filter { SemanticsActions.SetText in it.config }.map { it.config[SemanticsProperties.EditableText].text })
    }

    @Test
    fun afterASessionAKnownErrorShowsItsTextAndANormalEndItsMessage() {
        // Set before start because the activity shows a pending end message when it comes up. This
        // error text maps to its own explanation.
        Results.endMessage = "connect: STATUS_LOGON_FAILURE"
        start()
        assertTrue(texts().containsAll(listOf("Сеанс завершён с ошибкой", "Windows не приняла учётные данные рабочего места.")))
        click("OK")
        // With this leading character the rest of the message is shown under the normal-end title.
        Results.endMessage = "\u0001Рабочее место завершило сеанс"
        // Pausing and resuming is enough for the message to be read again.
        controller.pause().resume()
        idle()
        assertTrue(texts().containsAll(listOf("Сеанс завершён", "Рабочее место завершило сеанс")))
        // The message is cleared once it has been shown.
        assertEquals(null, Results.endMessage)
    }
}

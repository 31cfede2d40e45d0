package ru.raldara.vdi

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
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
import org.robolectric.shadows.ShadowDialog
import java.util.concurrent.TimeUnit
import unnamed.ServerEntry
import unnamed.ServerPrefs

/** The main screen's jobs, driven through the Compose semantics tree as the host starts MainActivity. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w900dp-h1600dp")
class MainActivityTest {
    private val controller = Robolectric.buildActivity(MainActivity::class.java)
    private val activity: MainActivity get() = controller.get()

    // Each frame also lays out what Compose measures in its draw pass (changed lazy lists), which Robolectric skips.
    private fun idle() = repeat(8) {
        shadowOf(Looper.getMainLooper()).idleFor(16, TimeUnit.MILLISECONDS)
        windows().flatMap { allViews(it) }.filterIsInstance<RootForTest>().forEach { it.measureAndLayoutForTest() }
    }

    private fun windows(): List<View> =
        listOf(activity.window.decorView) + ShadowDialog.getShownDialogs().filter { it.isShowing }.map { it.window!!.decorView }

    private fun roots(): List<SemanticsNode> {
        val views = mutableListOf<View>(activity.window.decorView)
        ShadowDialog.getShownDialogs().filter { it.isShowing }.forEach { views += it.window!!.decorView }
        val found = mutableListOf<SemanticsNode>()
        fun walk(v: View) {
            if (v is RootForTest) found += v.semanticsOwner.unmergedRootSemanticsNode
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        views.forEach { walk(it) }
        return found
    }

    private fun nodes(): List<SemanticsNode> {
        val all = mutableListOf<SemanticsNode>()
        fun walk(n: SemanticsNode) { all += n; n.children.forEach { walk(it) } }
        roots().forEach { walk(it) }
        return all
    }

    private fun texts(): List<String> = nodes().flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    private fun node(text: String): SemanticsNode =
        nodes().lastOrNull { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }
            ?: throw AssertionError("no \"$text\" in ${texts()}")

    private fun click(text: String) {
        var n: SemanticsNode? = node(text)
        while (n != null && SemanticsActions.OnClick !in n.config) n = n.parent
        n!!.config[SemanticsActions.OnClick].action!!.invoke()
        idle()
    }

    private fun type(index: Int, text: String) {
        val fields = nodes().filter { SemanticsActions.SetText in it.config }
        fields[index].config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        idle()
    }

    private fun start() {
        controller.setup()
        idle()
    }

    private fun allViews(v: View): List<View> = listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { allViews(v.getChildAt(it)) } else emptyList()

    private fun store() = ServerPrefs(activity)

    private fun addServer(address: String, name: String = "") {
        if ("Новый сервер" !in texts()) click("Добавить сервер")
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
        click("Сохранить")
        assertTrue(texts().contains("Нужен адрес сервера без пробелов."))
        type(0, "a b")
        click("Сохранить")
        assertTrue(texts().contains("Нужен адрес сервера без пробелов."))
        addServer(" office.example/ ", "Офис")
        assertEquals(listOf(ServerEntry("Офис", "office.example", "", null)), store().servers())
        assertTrue(texts().containsAll(listOf("Офис", "office.example")))
        addServer("OFFICE.example")
        assertTrue(texts().contains("Сервер OFFICE.example уже есть в списке."))
    }
}

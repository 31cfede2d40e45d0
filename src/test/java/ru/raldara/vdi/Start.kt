/*
 * Runs a BrokerServer on the loopback address, saves it as the only server and the last one
 * through ServerPrefs, then drives MainActivity under Robolectric until a dialog shows or 20
 * seconds pass. The texts of each Compose root in the activity window and in each showing dialog
 * are then printed, the screen first.
 */
package ru.raldara.vdi

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import java.nio.file.Paths
import java.time.Duration
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import ru.raldara.vdi.broker.BrokerServer
import unnamed.ServerEntry
import unnamed.ServerPrefs

/**
 * The start (README): the broker stand-in on 127.0.0.1 with its data file, stored as a server and the last
 * server in the app's preferences, then MainActivity under Robolectric, its host; prints the texts the screen
 * shows once a dialog has opened (the sign-in dialog after the hello check) and ends. Not part of the tests.
 */
@RunWith(RobolectricTestRunner::class)
class Start {
    @Test
    fun start() {
        // The data folder and port come from the broker.data and broker.port system properties;
        // port 0 lets the broker pick a free one, which port() reads back.
        val broker = BrokerServer(Paths.get(System.getProperty("broker.data", "stubs/broker/data")), Integer.getInteger("broker.port", 0))
        try {
            val address = "http://127.0.0.1:${broker.port()}"
            // buildActivity only constructs the activity, so the preferences written next are in
            // place before setup() runs onCreate and the screen reads them.
            val controller = Robolectric.buildActivity(MainActivity::class.java)
            val store = ServerPrefs(controller.get())
            store.saveServers(listOf(ServerEntry("Брокер", address, "", null)))
            store.setLastServer(address)
            controller.setup()
            val until = System.currentTimeMillis() + 20000
            // Polls until a dialog is showing or the deadline passes; the main looper only moves
            // when idleFor advances it, and the sleep gives the broker's thread time to answer
            // between steps.
            while (ShadowDialog.getShownDialogs().none { it.isShowing } && System.currentTimeMillis() < until) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
                Thread.sleep(20)
            }
            // Ten more 16 ms frames let the dialog finish composing before its texts are read.
            repeat(10) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16)) }
            val windows = listOf(controller.get().window.decorView) +
                ShadowDialog.getShownDialogs().filter { it.isShowing }.map { it.window!!.decorView }
            println("Broker: $address")
            for (window in windows) {
                println("--- ${if (window === controller.get().window.decorView) "screen" else "dialog"}")
                roots(window).forEach { root -> texts(root.semanticsOwner.unmergedRootSemanticsNode).forEach { println(it) } }
            }
        } finally {
            broker.stop()
        }
    }

    private fun roots(view: View): List<RootForTest> = when (view) {
        is RootForTest -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { roots(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Depth-first over the unmerged tree: a node's editable text comes before its text labels,
     * then come its children's texts.
     */
    private fun texts(node: SemanticsNode): List<String> =
        (node.config.getOrNull(SemanticsProperties.EditableText)?.let { listOf(it.text) }.orEmpty() +
            node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }) + node.children.flatMap { texts(it) }
}

/*
 * Tests ServerPrefs on SharedPreferences under Robolectric: the server list round trip, migration
 * of the single-server keys, string lists, per-host session settings with their screen-size
 * defaults, and rewriting one server's login.
 */
package unnamed

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
class ServerPrefsTest {
    /**
     * Each call makes a new activity and ServerPrefs, so a second call reads what the first one
     * stored rather than state held by the first instance.
     */
    private fun prefs() = ServerPrefs(Robolectric.buildActivity(BaseActivity::class.java).setup().get())

    @Test
    fun serversRoundTripWithEmptyBrokerKeyReadAsNull() {
        val store = prefs()
        assertTrue(store.loadServers().isEmpty())
        val servers = listOf(ServerEntry("Office", "vdi.example", "ivan@org", "a2V5"), ServerEntry("Lab", "lab.example", "", null))
        store.saveServers(servers)
        assertEquals(servers, prefs().loadServers())
    }

    @Test
    fun legacySingleServerIsMigrated() {
        val store = prefs()
        // The old keys server and login become one entry named after its address; after loading,
        // the servers key exists, and removing server changes nothing, so later loads read the
        // migrated list.
        store.prefs.edit().putString("server", "old.example").putString("login", "ivan").commit()
        val expected = listOf(ServerEntry("old.example", "old.example", "ivan", null))
        assertEquals(expected, store.loadServers())
        assertTrue(store.prefs.contains("servers"))
        store.prefs.edit().remove("server").commit()
        assertEquals(expected, store.loadServers())
    }

    @Test
    fun stringListsReadBackAndAbsentKeyIsEmpty() {
        val store = prefs()
        assertTrue(store.getStringList("favorites").isEmpty())
        store.prefs.edit().putString("favorites", "[\"b\",\"a\"]").commit()
        assertEquals(listOf("b", "a"), store.getStringList("favorites"))
    }

    @Test
    fun sessionSettingsDefaultsOnSmallScreenAndScaleAtWins() {
        val store = prefs()
        assertFalse(store.isLargeScreen)
        // On a screen below sw600dp the defaults are scale 200 with clipboard on; a value under
        // the key scale:h is used as the scale.
        assertEquals(SessionSettings(200, true), store.getSessionSettings("h"))
        store.prefs.edit().putInt("scale:h", 125).commit()
        assertEquals(125, store.getSessionSettings("h").scale)
        store.saveSessionSettings(SessionSettings(250, false), "h")
        assertEquals(SessionSettings(250, false), store.getSessionSettings("h"))
    }

    @Test
    @Config(qualifiers = "sw600dp")
    fun sessionSettingsDefaultOnLargeScreen() {
        assertEquals(150, prefs().getSessionSettings("h").scale)
    }

    @Test
    fun updateServerRewritesOnlyTheMatchingAddress() {
        val store = prefs()
        store.saveServers(listOf(ServerEntry("A", "a.example", "old", "k"), ServerEntry("B", "b.example", "other", null)))
        // Only the entry whose address is a.example gets the new login; its key k and the other
        // entry stay as they were.
        store.updateServer("new@org", "a.example")
        assertEquals(
            listOf(ServerEntry("A", "a.example", "new@org", "k"), ServerEntry("B", "b.example", "other", null)),
            store.loadServers()
        )
    }
}

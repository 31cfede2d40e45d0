package unnamed

import java.nio.file.Files
import java.nio.file.Paths
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import ru.raldara.vdi.broker.BrokerServer

/** ApiClient's broker jobs against the broker stand-in, started here on a free port. */
class ApiClientTest {
    @get:Rule
    val folder = TemporaryFolder()

    private lateinit var broker: BrokerServer
    private lateinit var client: ApiClient

    @Before
    fun startBroker() {
        val data = folder.root.toPath()
        Files.copy(Paths.get("stubs/broker/data/broker.json"), data.resolve("broker.json"))
        broker = BrokerServer(data, 0)
        client = ApiClient("http://127.0.0.1:${broker.port()}/")
    }

    @After
    fun stopBroker() = broker.stop()

    private fun apiError(block: suspend () -> Unit): ApiException {
        try {
            runBlocking { block() }
        } catch (e: ApiException) {
            return e
        }
        fail("no ApiException")
        throw AssertionError()
    }

    @Test
    fun loginAcceptedListsTheUsersWorkplaces() = runBlocking {
        client.login("ivanov", "secret")
        assertTrue(client.savePassword)
        assertEquals(
            listOf(Resource("acc-01", "Бухгалтерия", true), Resource("term 2", "Терминал", false)),
            client.fetchResources()
        )
    }

    @Test
    fun loginRefusedGivesTheCapitalisedErrorAndStatus() {
        val error = apiError { client.login("ivanov", "wrong") }
        assertEquals("Неверный логин или пароль", error.message)
        assertEquals(401, error.statusCode)
    }

    @Test
    fun connectReportsProgressUntilTheWorkplaceIsReady() = runBlocking {
        client.login("ivanov", "secret")
        val progress = mutableListOf<String>()
        val session = client.connectToResource("acc-01") { progress.add(it) }
        assertEquals(listOf("Запускаю рабочее место «Бухгалтерия»…"), progress)
        assertEquals("gateway", session.mode)
        assertEquals("CORP", session.domain)
        assertEquals("ivanov", session.user)
        assertNull(session.password)
        assertEquals("/api/v1/gateway/acc-01", session.gatewayPath)
        // A running workplace answers at once, with a fresh ticket.
        val again = client.connectToResource("acc-01") { progress.add(it) }
        assertEquals(1, progress.size)
        assertNotEquals(session.ticket, again.ticket)
    }

    @Test
    fun performActionGivesTheBrokersMessageOrGotovo() = runBlocking {
        client.login("ivanov", "secret")
        assertEquals("Рабочее место «Бухгалтерия» перезагружается", client.performAction("reboot", "acc-01"))
        // No Windows session is open, so the broker sends no message.
        assertEquals("Готово", client.performAction("logoff", "acc-01"))
        // The id goes URL-encoded in the path; this workplace cannot be powered.
        val error = apiError { client.performAction("reboot", "term 2") }
        assertEquals("Рабочим местом «Терминал» управлять нельзя", error.message)
        assertEquals(403, error.statusCode)
    }

    @Test
    fun logoutEndsTheSessionToken() {
        runBlocking {
            client.login("petrov", "qwerty")
            assertFalse(client.savePassword)
            client.logout()
        }
        // The client no longer sends a token, and the broker refuses the call.
        assertEquals(401, apiError { client.fetchResources() }.statusCode)
    }

    @Test
    fun buildWebSocketUrlMapsTheSchemeAndKeepsThePort() {
        assertEquals("ws://127.0.0.1:${broker.port()}/gw", client.buildWebSocketUrl("/gw"))
        assertEquals("wss://vdi.example.org:9443/gw", ApiClient("vdi.example.org:9443").buildWebSocketUrl("/gw"))
        assertEquals("wss://vdi.example.org/gw", ApiClient("https://vdi.example.org").buildWebSocketUrl("/gw"))
    }
}

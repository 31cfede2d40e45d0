/*
 * Each test starts a BrokerServer on a free port from a copy of the broker data file in a
 * temporary folder and points an ApiClient at it; the broker is stopped after each test.
 */
package unnamed

import java.nio.file.Files
import java.nio.file.Paths
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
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
        // Copying the file here means the key file the broker writes at its first start lands in
        // the temporary folder, not in the shared data folder.
        Files.copy(Paths.get("stubs/broker/data/broker.json"), data.resolve("broker.json"))
        broker = BrokerServer(data, 0)
        client = ApiClient("http://127.0.0.1:${broker.port()}/")
    }

    @After
    fun stopBroker() = broker.stop()

    /**
     * Runs the suspend block and returns the ApiException it throws; fail() is a Java void call,
     * so the throw after it gives the function its return type.
     */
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
    fun performActionWithoutAMessageGivesGotovoAndEncodesTheId() = runBlocking {
        client.login("ivanov", "secret")
        // No Windows session is open, so the broker sends no message.
        assertEquals("Готово", client.performAction("logoff", "acc-01"))
        // The id goes URL-encoded in the path; this workplace cannot be powered.
        val error = apiError { client.performAction("reboot", "term 2") }
        assertEquals("Рабочим местом «Терминал» управлять нельзя", error.message)
        assertEquals(403, error.statusCode)
    }

    @Test
    fun buildWebSocketUrlMapsTheSchemeAndKeepsThePort() {
        assertEquals("ws://127.0.0.1:${broker.port()}/gw", client.buildWebSocketUrl("/gw"))
        assertEquals("wss://vdi.example.org:9443/gw", ApiClient("vdi.example.org:9443").buildWebSocketUrl("/gw"))
        assertEquals("wss://vdi.example.org/gw", ApiClient("https://vdi.example.org").buildWebSocketUrl("/gw"))
    }
}

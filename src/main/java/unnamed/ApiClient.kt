/*
 * Wraps a JSON-over-HTTP API for signing in, listing resources, running actions on them and
 * opening gateway sessions. The constructor fixes baseUrl, and every call goes through request,
 * which runs sendRequest on the IO dispatcher with baseUrl and the current sessionToken. login
 * stores that token and the save-password policy, and logout clears the token, so calls made
 * before login or after logout pass a null token. connectToResource polls until the server answers
 * 200, and buildWebSocketUrl turns the returned gateway path into a ws or wss address. Non-success
 * answers become ApiException through toApiError.
 */
package unnamed

import java.net.URI
import java.net.URLEncoder
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

class ApiClient {
    @JvmField val baseUrl: String
    var host: String
        private set
    private var sessionToken: String? = null

    var savePassword: Boolean = false
        private set

    constructor(serverUrl: String) {
        val url = serverUrl.trim().trimEnd('/')
        val normalized = if (url.startsWith("http://") || url.startsWith("https://")) {
            url
        } else {
            "https://$url"
        }
        val parsed = runCatching { URI(normalized) }.getOrNull()
        val parsedHost = parsed?.host
        // An address that fails to parse or yields no host is rejected here, so baseUrl and host
        // are only ever set from a URI with a host.
        if (parsedHost.isNullOrEmpty()) {
            throw ApiException("Неверный адрес сервера: $serverUrl")
        }
        baseUrl = normalized
        host = parsed!!.host
    }

    suspend fun login(login: String, password: String) {
        val body = JSONObject().put("login", login).put("password", password)
        val (status, text) = request("POST", "api/v1/auth", body)
        val json = runCatching { JSONObject(text) }.getOrNull()
        val token = json?.optString("session_token")?.takeIf { it.isNotEmpty() }
        // Both a 200 status and a non-empty session_token are required, so a 200 without a token
        // is reported through toApiError like any other failure.
        if (status != 200 || token == null) {
            throw toApiError(status, text)
        }
        sessionToken = token
        // A missing policy object or save_password flag leaves savePassword false.
        savePassword = json?.optJSONObject("policy")?.optBoolean("save_password") ?: false
    }

    suspend fun fetchResources(): List<Resource> {
        val (status, text) = request("GET", "api/v1/resources", null)
        if (status != 200) throw toApiError(status, text)
        val data = JSONObject(text)
        val list = data.getJSONArray("resources")
        // A missing id or name throws JSONException out of the whole call, while a missing
        // can_power defaults to false.
        return (0 until list.length()).map { i ->
            val item = list.getJSONObject(i)
            Resource(
                item.getString("id"),
                item.getString("name"),
                item.optBoolean("can_power")
            )
        }
    }

    suspend fun performAction(action: String, resourceId: String): String {
        // The id is URL-encoded so characters such as "/" or spaces stay inside one path segment.
        val path = "api/v1/resources/" + URLEncoder.encode(resourceId, "UTF-8") + "/action"
        val (status, text) = request("POST", path, JSONObject().put("action", action))
        if (status != 200) throw toApiError(status, text)
        return runCatching { JSONObject(text).optString("message") }.getOrNull()
            .takeIf { !it.isNullOrEmpty() } ?: "Готово"
    }

    suspend fun connectToResource(
        resourceId: String,
        onStatus: (String) -> Unit
    ): Session {
        // The deadline is four minutes from the first attempt, and each 202 answer waits 3 seconds
        // before the next try.
        val deadline = System.currentTimeMillis() + 4 * 60 * 1000L
        while (true) {
            val body = JSONObject()
                .put("resource_id", resourceId)
                .put("gateway_logon", true)
            val (status, text) = request("POST", "api/v1/connect", body)
            when (status) {
                200 -> {
                    val data = JSONObject(text)
                    val logon = data.getJSONObject("logon")
                    return Session(
                        data.getString("ticket"),
                        data.getString("gateway_path"),
                        logon.optString("mode"),
                        optNonEmptyString(logon, "domain"),
                        optNonEmptyString(logon, "user"),
                        optNonEmptyString(logon, "password")
                    )
                }
                202 -> {
                    val message = runCatching { JSONObject(text).optString("message") }
                        .getOrNull()
                        .takeIf { !it.isNullOrEmpty() }
                        ?: "Готовлю рабочее место"
                    onStatus(message)
                    // The deadline is checked after onStatus, so the latest progress message is
                    // still reported before the timeout error.
                    if (System.currentTimeMillis() > deadline) {
                        throw ApiException(
                            "Виртуальная машина не загрузилась за 4 минуты. Попробуйте ещё раз или обратитесь к администратору."
                        )
                    }
                    kotlinx.coroutines.delay(3000)
                }
                else -> throw toApiError(status, text)
            }
        }
    }

    fun buildWebSocketUrl(gatewayPath: String): String {
        val base = URI(baseUrl)
        val scheme = if (base.scheme == "http") "ws" else "wss"
        val portPart = if (base.port > 0) ":${base.port}" else ""
        return "$scheme://${base.host}$portPart$gatewayPath"
    }

    suspend fun logout() {
        if (sessionToken == null) return
        // Any failure of the logout request is swallowed, so the local token is cleared either
        // way.
        runCatching { request("POST", "api/v1/logout", null) }
        sessionToken = null
    }

    // Runs the HTTP exchange on the IO dispatcher; yields the status code and the response body.
    private suspend fun request(method: String, path: String, body: JSONObject?): Pair<Int, String> =
        withContext(Dispatchers.IO) { sendRequest(baseUrl, sessionToken, method, path, body) }

    // The names MainActivity and ConnectSessionCoroutine call for the members above.
    suspend fun signIn(login: String, password: String) = login(login, password)

    suspend fun workplaces(): List<Resource> = fetchResources()

    val biometryEnabled: Boolean get() = savePassword

    /** [connectToResource] run on [completion]: the value, or COROUTINE_SUSPENDED until it resumes. */
    fun performAction(resourceId: String, onStatus: (String) -> Unit, completion: BodyContinuation): Any? =
        suspend { connectToResource(resourceId, onStatus) }.startCoroutineUninterceptedOrReturn(completion.asContinuation())

    /** The gateway's WebSocket URL for a connect answer's gateway path. */
    fun connectToResource(gatewayPath: String): String = buildWebSocketUrl(gatewayPath)

    companion object {
        // A JSON null and an empty string both become null.
        private fun optNonEmptyString(obj: JSONObject, key: String): String? =
            if (obj.isNull(key)) null else obj.optString(key).takeIf { it.isNotEmpty() }

        private fun toApiError(status: Int, body: String): ApiException {
            // An unparsable body or a missing error field falls back to the HTTP status message;
            // {"error":"bad login"} becomes "Bad login".
            val message = runCatching { JSONObject(body).optString("error") }.getOrNull().orEmpty()
            return if (message.isNotEmpty()) {
                ApiException(message.replaceFirstChar { it.uppercase() }, status)
            } else {
                ApiException("Ответ сервера: HTTP $status.", status)
            }
        }
    }
}

/*
 * Runs synchronously on the calling thread and pairs the status with the UTF-8 body, read from the
 * error stream at 400 and above. Only an IOException is converted; other exceptions pass through.
 */
package unnamed

import java.io.IOException
import java.net.HttpURLConnection
import java.net.URI
import java.net.URL
import org.json.JSONObject

/**
 * One blocking HTTP exchange with the broker: [path] is resolved against [baseUrl], [body] is sent as
 * JSON, the session [token] as a Bearer authorization. Yields the status and the body text for any
 * status; a failed connection becomes an [ApiException] naming the server.
 */
fun sendRequest(baseUrl: String, token: String?, method: String, path: String, body: JSONObject?): Pair<Int, String> {
    try {
        // Joined with one slash, so a baseUrl ending in a slash yields a double slash; a malformed
        // URL throws MalformedURLException, an IOException caught below.
        val connection = URL("$baseUrl/$path").openConnection() as HttpURLConnection
        try {
            connection.requestMethod = method
            // Allows fifteen seconds to connect and thirty per read; a timeout throws
            // SocketTimeoutException, which also becomes an ApiException.
            connection.connectTimeout = 15000
            connection.readTimeout = 30000
            connection.setRequestProperty("Accept", "application/json")
            if (token != null) connection.setRequestProperty("Authorization", "Bearer $token")
            if (body != null) {
                connection.doOutput = true
                connection.setRequestProperty("Content-Type", "application/json; charset=utf-8")
                connection.outputStream.use { it.write(body.toString().toByteArray(Charsets.UTF_8)) }
            }
            val status = connection.responseCode
            val stream = if (status >= 400) connection.errorStream else connection.inputStream
            // A null error stream, as when the response has no body, gives an empty string.
            val text = stream?.use { it.readBytes().toString(Charsets.UTF_8) }.orEmpty()
            return Pair(status, text)
        } finally {
            connection.disconnect()
        }
    } catch (e: IOException) {
        // host is null when baseUrl has none, and a null exception message prints as null.
        throw ApiException("Сервер ${URI(baseUrl).host} недоступен: ${e.message}")
    }
}

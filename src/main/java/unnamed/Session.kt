/*
 * Immutable broker reply; token and address are computed getters outside the constructor, so the
 * data class's equals, copy and toString ignore them.
 */
package unnamed

/** The broker's answer to a ready connect: the gateway ticket and path and the Windows logon. */
data class Session(
    @JvmField val ticket: String,
    @JvmField val gatewayPath: String,
    @JvmField val mode: String,
    @JvmField val domain: String?,
    @JvmField val user: String?,
    @JvmField val password: String?
) {
    // The names ConnectSessionCoroutine reads: the gateway path it turns into the WebSocket URL,
    // and the ticket it hands on as the gateway token.
    val token: String get() = gatewayPath
    val address: String get() = ticket
}

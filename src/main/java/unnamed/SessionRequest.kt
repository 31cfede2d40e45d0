package unnamed

/**
 * What MainActivity hands to SessionActivity (through Results.pendingRequest): the remote host and
 * its display name, the sign-in, the gateway (rdcleanpath) URL and token, and the session settings.
 */
class SessionRequest(
    @JvmField val server: Server,
    @JvmField val user: String,
    @JvmField val password: String,
    @JvmField val gatewayUrl: String,
    @JvmField val gatewayToken: String,
    @JvmField val domain: String?,
    @JvmField val noCredssp: Boolean,
    @JvmField val settings: ServerSettings,
) {
    /** The remote host (RDP target) and the name shown for it. */
    class Server(@JvmField val host: String, @JvmField val name: String)
}

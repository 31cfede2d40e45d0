package unnamed

/**
 * What MainActivity hands to SessionActivity (through Results.pendingRequest): the remote host and
 * its display name, the sign-in, the gateway (rdcleanpath) URL and token, and the session settings.
 */
open class SessionRequest(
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

/**
 * The request as the connect body builds it: the workplace, its settings, the gateway URL and token, the
 * host, domain and user. With gateway logon the gateway signs in to Windows (no password, no CredSSP on
 * this side); otherwise the broker's logon [password] is used.
 */
class SessionConfig(
    target: Resource, settings: SessionSettings, gatewayUrl: String, gatewayToken: String, host: String,
    domain: String?, user: String, viaGateway: Boolean, password: String = "",
) : SessionRequest(Server(host, target.name), user, password, gatewayUrl, gatewayToken, domain, viaGateway, settings)

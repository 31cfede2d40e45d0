package unnamed

/** The broker's answer to a ready connect: the gateway ticket and path and the Windows logon. */
data class Session(
    @JvmField val ticket: String,
    @JvmField val gatewayPath: String,
    @JvmField val mode: String,
    @JvmField val domain: String?,
    @JvmField val user: String?,
    @JvmField val password: String?
)

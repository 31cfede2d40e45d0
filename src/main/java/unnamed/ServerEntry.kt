/*
 * Immutable stored server record; copyWith lets Java callers change only the login.
 */
package unnamed

/** One stored server: display name, broker address, last login and the broker's hello key once known. */
data class ServerEntry(
    @JvmField val name: String,
    @JvmField val address: String,
    @JvmField val login: String,
    @JvmField val brokerKey: String?
) {
    companion object {
        /** The Java form of `copy(login = login)`: bit 2 of [mask] clear means the login is taken. */
        @JvmStatic
        fun copyWith(entry: ServerEntry, login: String, unused: Any?, mask: Int): ServerEntry =
            entry.copy(login = if (mask and 4 != 0) entry.login else login)
    }
}

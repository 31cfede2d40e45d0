package unnamed

/**
 * Hand-off slots between the activities: the request SessionActivity starts with, and the message
 * a session ends with (written as endMessage, read by MainActivity as pendingSessionResult: one
 * slot); also the KeyboardCommandKey icon cache.
 */
object Results {
    @JvmField var pendingRequest: SessionRequest? = null
    @JvmField var endMessage: String? = null
    @JvmField var commandKeyIcon: VectorImage? = null

    var pendingSessionResult: String?
        get() = endMessage
        set(value) {
            endMessage = value
        }
}

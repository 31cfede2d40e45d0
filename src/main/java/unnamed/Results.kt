/*
 * Static mutable slots shared by all code in the process; a null field holds nothing.
 */
package unnamed

/**
 * Hand-off slots between the activities: the request SessionActivity starts with, and the message
 * a session ends with; also the KeyboardCommandKey icon cache.
 */
object Results {
    @JvmField var pendingRequest: SessionRequest? = null
    @JvmField var endMessage: String? = null
    @JvmField var commandKeyIcon: VectorImage? = null
}

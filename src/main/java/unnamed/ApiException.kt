package unnamed

/** A broker error with the text to show and the HTTP status (0 when there was no answer). */
class ApiException @JvmOverloads constructor(message: String, @JvmField val statusCode: Int = 0) : Exception(message)

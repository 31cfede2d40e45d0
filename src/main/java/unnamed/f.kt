package unnamed

import kotlinx.coroutines.CoroutineScope

/** Makes the value of a text input session in its scope; kind 1 makes it the request itself. */
class f(
    @JvmField val request: in0?,
    @JvmField val owner: ViewStateFlow?,
    @JvmField val kind: Byte,
) : (CoroutineScope) -> Any? {
    override fun invoke(scope: CoroutineScope): Any? = request
}

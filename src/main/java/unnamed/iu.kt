package unnamed

/** Kotlin's marker that a suspend function suspended, under the name the coroutine bodies use. */
typealias iu = CoroutineMarker

package unnamed

/** The components of an animated value, or of its velocity. */
class tb(@JvmField val values: FloatArray)

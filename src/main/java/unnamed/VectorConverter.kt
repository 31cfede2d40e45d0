package unnamed

/** Converts an animated value to its tb components (a) and back (b). */
class VectorConverter(@JvmField val a: ca0, @JvmField val b: ca0)

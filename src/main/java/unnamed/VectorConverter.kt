package unnamed

/** Converts an animated value to its AnimationComponents components (a) and back (b). */
class VectorConverter(@JvmField val a: OneArgFunction, @JvmField val b: OneArgFunction)

package unnamed

/** The components of an animated value, or of its velocity. */
class AnimationComponents(@JvmField val values: FloatArray)

package unnamed

/** Converts an animated value to its AnimationComponents components and back. */
class VectorConverter(@JvmField val convertToVector: (Any?) -> Any?, @JvmField val convertFromVector: (Any?) -> Any?)

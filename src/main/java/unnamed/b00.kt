package unnamed

/** An event of a drag: yz moved, a00 stopped, xz cancelled. */
open class b00

/** A drag moved. */
class yz : b00()

/** A drag stopped. */
class a00 : b00()

/** A drag was cancelled. */
class xz : b00()

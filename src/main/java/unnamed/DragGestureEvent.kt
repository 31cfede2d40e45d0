package unnamed

/** An event of a drag: DragMoved moved, DragStopped stopped, DragCancelled cancelled. */
open class DragGestureEvent

/** A drag moved. */
class DragMoved : DragGestureEvent()

/** A drag stopped. */
class DragStopped : DragGestureEvent()

/** A drag was cancelled. */
class DragCancelled : DragGestureEvent()

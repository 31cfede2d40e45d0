/*
 * Holds the changing state of one animation run. The value sits in an ObservableValue so readers
 * can observe it, while timing and velocity are plain fields that the run updates.
 */
package unnamed

/**
 * The state of an animation: its converter, value, velocity, the time of its last frame, of its
 * end (Long.MIN_VALUE while it runs) and whether it runs.
 */
class AnimationRunState(
    @JvmField val typeConverter: VectorConverter,
    initialValue: Any?,
    @JvmField var velocityVector: AnimationComponents?,
    @JvmField var lastFrameTimeNanos: Long,
    @JvmField var finishedTimeNanos: Long,
    @JvmField var isRunning: Boolean,
) {
    /**
     * Starts at the initial value given; Animations.animate sets it to the target.
     */
    @JvmField val value = ObservableValue(initialValue)
}

/*
 * Wraps a MutableStateFlow and sets it either unconditionally or only when its current value
 * matches.
 */
package unnamed

import kotlinx.coroutines.flow.MutableStateFlow

/** A flow that holds one value: kotlinx's MutableStateFlow. */
class StateFlowRef(@JvmField val flow: MutableStateFlow<Any?>) {
    /** Sets the value to [value], where [expected] is null or the current value; whether it was set. */
    fun updateState(expected: Any?, value: Any?): Boolean =
        if (expected == null) {
            // A null expected means no check, so the write always happens.
            flow.value = value
            true
        } else {
            // Example: the flow holds "a"; updateState("b", "c") returns false and keeps "a",
            // while updateState("a", "c") sets "c" and returns true.
            flow.compareAndSet(expected, value)
        }
}

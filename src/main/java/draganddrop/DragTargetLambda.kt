/*
 * One Function1 with two behaviours, fixed by the constructor through mode: filter a drag event
 * and return a target, or store a new value and report it to a listener.
 */
package draganddrop

import foundation.DropFilter
import foundation.DropTargetHandler
import layout.TrackedValue
import state.MutableValue

class DragTargetLambda : Function1<Any?, Any?> {
    // 0: returns the captured target when the filter accepts the event; 1: stores and reports a value
    val mode: Int
    /**
     * In mode 0 this holds the filter; in mode 1 it holds the change listener.
     */
    val function: Function1<Any?, Any?>
    val captured: Any?

    @Suppress("UNCHECKED_CAST")
    constructor(filter: DropFilter, target: DropTargetHandler) {
        mode = 0
        function = filter as Function1<Any?, Any?>
        captured = target
    }

    @Suppress("UNCHECKED_CAST")
    constructor(state: MutableValue, onChange: (TrackedValue) -> Unit) {
        mode = 1
        captured = state
        function = onChange as Function1<Any?, Any?>
    }

    override fun invoke(value: Any?): Any? {
        return when (mode) {
            // The filter result is cast to Boolean; true returns the captured handler cast to
            // DragAndDropTarget, and false returns null.
            0 -> if (function(value) as Boolean) captured as DragAndDropTarget else null
            else -> {
                // The value is written into the state before the listener runs, so the listener
                // sees the updated state; the call returns Unit.
                val newValue = value as TrackedValue
                (captured as MutableValue).value = newValue
                function(newValue)
                Unit
            }
        }
    }
}

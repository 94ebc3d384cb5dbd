/*
 * Starts gesture detection in the given pointer scope using a DragSeekBackHandler, which receives
 * the end controller before the start controller; invoke returns only once detectGestures returns.
 */
package app.jaltetix.view

import app.gesture.detectGestures
import app.pointer.PointerScope
import app.range.RangeValue
import app.seekbar.RangeState
import app.seekbar.SeekBarController

class ControlRangeEndCollector(
    private val onRangeChanged: (RangeValue<Float>) -> Unit,
    private val rangeState: RangeState,
    private val startValue: SeekBarController,
    private val endValue: SeekBarController
) {
    suspend operator fun invoke(scope: PointerScope) {
        scope.detectGestures(
            DragSeekBackHandler(
                onRangeChanged,
                rangeState,
                endValue,
                startValue
            )
        )
    }
}

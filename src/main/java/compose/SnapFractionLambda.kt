/*
 * Either maps an index to a value or moves a d2_2 state to a new value, depending on mode. Mode 0
 * calls first on second[index] and returns the result. Any other mode clamps p1 to the range in
 * first. When c() is positive, it then snaps p1 to one of c() + 2 evenly spaced points and writes
 * it into the state held in second. That path returns false when the result equals the current
 * value and true otherwise.
 */
package compose

import kotlin.jvm.internal.Lambda
import kotlin.math.abs
import t0.B2_2
import t0.L2_2
import t0.d2_2
import w0.c1_2

class SnapFractionLambda(
    val mode: Int,
    val first: Any?,
    val second: Any?
) : Lambda<Any?>(1), (Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        var changed = true
        when (mode) {
            0 -> {
                val index = (p1 as Number).toInt()
                val items = second as List<*>
                val selector = first as (Any?) -> Any?
                return selector.invoke(
                    items[index]
                )
            }

            else -> {
                val value = (p1 as Number).toFloat()
                val range = first as ClosedFloatingPointRange<Float>
                var target = value.coerceIn(range.start, range.endInclusive)
                val state = second as d2_2

                if (state.c() > 0) {
                    val lastStep = state.c() + 1
                    if (lastStep >= 0) {
                        // Starting minDistance above any distance, with <=, lets a later equally near
                        // tick win ties; e.g. range 0..1, c()=1, target 0.6 snaps to 0.5.
                        var minDistance = Float.POSITIVE_INFINITY
                        var closest = target
                        var step = 0
                        // Snap to the nearest tick position.
                        while (true) {
                            // The fraction passed in runs from 0 at step 0 up to exactly 1 at the
                            // last step, c() + 1.
                            val candidate = F1.b_2.c(
                                range.start,
                                range.endInclusive,
                                step.toFloat() / (state.c() + 1)
                            )
                            val distance = candidate - target
                            if (abs(distance) <= minDistance) {
                                minDistance = abs(distance)
                                closest = candidate
                            }
                            if (step == lastStep) {
                                target = closest
                                break
                            }
                            step++
                        }
                    }
                }

                val valueState: c1_2 = state.e
                // An unchanged value returns false without calling any callback.
                if (target == valueState.d()) {
                    changed = false
                } else {
                    val rangeState: c1_2 = state.d
                    val newRange = B2_2.h(rangeState.d(), target)
                    val oldRange = B2_2.h(rangeState.d(), valueState.d())

                    // B2_2.h is built from state.d's value with both the new and the old value.
                    // Only when the two results differ is f called, or, if f is null, are h and g
                    // set from the new range's parts.
                    if (newRange != oldRange) {
                        val onValueChange = state.f
                        if (onValueChange != null) {
                            onValueChange.invoke(L2_2(newRange))
                        } else {
                            state.h(L2_2.b(newRange))
                            state.g(L2_2.a(newRange))
                        }
                    }

                    // onValueChangeFinished runs for every changed value, even when the rebuilt
                    // range is the same.
                    val onValueChangeFinished = state.b
                    onValueChangeFinished?.invoke()
                }

                return changed
            }
        }
    }
}

package app.dispatch7

import androidx.lifecycle.Observer
import state.StateBinder

/** Observer that forwards each value to [target]; [kind] selects how. */
@Suppress("UNCHECKED_CAST")
class SwitchObserver(
    @JvmField val target: Any,
    @JvmField val kind: Int,
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {
            // The target must be a one-argument function. Its return value is ignored, and null
            // values are passed on as they are.
            0 -> {
                (target as (Any?) -> Any?).invoke(value)
            }
            else -> {
                (target as StateBinder).bind(value)
            }
        }
    }
}

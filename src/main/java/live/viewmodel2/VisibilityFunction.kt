package live.viewmodel2

import android.view.View

/** Two-argument lambdas: both flags true; (View, Int) -> setBackgroundColor. */
class VisibilityFunction(private val kind: Int) : (Any?, Any?) -> Any? {
    override fun invoke(x: Any?, y: Any?): Any? {
        return when (kind) {
            // Both arguments must be Booleans, or the cast throws.
            0 -> x as Boolean && y as Boolean

            else -> (x as View).setBackgroundColor(y as Int)

        }
    }
}

/*
 * Callable chosen by kind. Kind 0 tests whether a lifecycle state is at least RESUMED. Kind 1
 * tests whether a tab is INFORMATION. Any other kind returns a TitledItem's title, or an empty
 * string when it is null.
 */
package app.deferred

import androidx.lifecycle.Lifecycle
import model.TitledItem
import show.grip.presentation.galnoto.GalnoToViewModel

class StateCheckFunction(private val kind: Int) : (Any) -> Any {

    override fun invoke(value: Any): Any {
        return when (kind) {
            0 -> (value as Lifecycle.State).isAtLeast(Lifecycle.State.RESUMED)
            1 -> value as GalnoToViewModel.Tab == GalnoToViewModel.Tab.INFORMATION
            else -> (value as TitledItem).title ?: ""
        }
    }
}

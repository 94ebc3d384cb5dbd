/*
 * Returns the host activity's view-model store, so view models kept there outlive the fragment and
 * are shared activity-wide.
 */
package show.grip.presentation.mainnav

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

internal class MainNavFragmentStoreSupplier(private val fragment: Fragment) : () -> ViewModelStore {
	override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}

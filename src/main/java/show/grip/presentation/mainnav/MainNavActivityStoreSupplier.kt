/*
 * Hands out the host activity's view-model store, so view models resolved through it are shared
 * with the activity.
 */
package show.grip.presentation.mainnav

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

internal class MainNavActivityStoreSupplier(private val fragment: Fragment) : () -> ViewModelStore {
	override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}

/*
 * Supplies the host activity's default view-model factory, so view models built with it use the
 * activity's factory, and fails when the fragment is detached.
 */
package show.grip.presentation.mainnav

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

internal class MainNavActivityFactorySupplier(private val fragment: Fragment) : () -> ViewModelProvider.Factory {
	override fun invoke(): ViewModelProvider.Factory = fragment.requireActivity().defaultViewModelProviderFactory
}

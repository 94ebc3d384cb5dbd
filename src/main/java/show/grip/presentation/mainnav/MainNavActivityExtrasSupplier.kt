/*
 * Supplies the host activity's default view-model creation extras, and throws when the fragment
 * has no activity.
 */
package show.grip.presentation.mainnav

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

internal class MainNavActivityExtrasSupplier(private val fragment: Fragment) : () -> CreationExtras {
	override fun invoke(): CreationExtras = fragment.requireActivity().defaultViewModelCreationExtras
}

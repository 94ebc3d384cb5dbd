/*
 * Hands out the host activity's default view-model factory, fetched on each call; requireActivity
 * throws when no activity is attached.
 */
package show.grip.presentation.mainnav

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class FragmentViewModelFactorySupplier(private val fragment: Fragment) :
    () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory =
        this.fragment.requireActivity().defaultViewModelProviderFactory
}

/*
 * Supplies the host activity's default view-model creation extras, read anew on each call;
 * requireActivity throws while detached.
 */
package show.grip.presentation.mainnav

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class FragmentCreationExtrasSupplier11(private val fragment: Fragment) :
    () -> CreationExtras {

    override fun invoke() = this.fragment.requireActivity().defaultViewModelCreationExtras
}

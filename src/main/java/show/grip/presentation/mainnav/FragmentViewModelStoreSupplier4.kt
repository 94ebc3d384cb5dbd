/*
 * Returns the host activity's view-model store, so view models kept there live at activity scope.
 */
package show.grip.presentation.mainnav

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class FragmentViewModelStoreSupplier4(private val fragment: Fragment) :
    () -> ViewModelStore {

    override fun invoke(): ViewModelStore =
        this.fragment.requireActivity().viewModelStore
}

/*
 * Returns the hosting activity's ViewModelStore, so view models kept there are scoped to the
 * activity rather than the fragment.
 */
package show.grip.presentation.contentplay.roulette

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore
import kotlin.jvm.internal.Lambda

class FragmentViewModelStore(val fragment: Fragment) : Lambda<ViewModelStore>(0), () -> ViewModelStore {
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}

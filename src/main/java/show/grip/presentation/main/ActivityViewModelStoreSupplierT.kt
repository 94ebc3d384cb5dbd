/*
 * Supplies the hosting activity's view-model store, looked up anew on every call.
 */
package show.grip.presentation.main

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore
import kotlin.jvm.internal.Lambda

internal class ActivityViewModelStoreSupplierT(private val fragment: Fragment) : Lambda<ViewModelStore>(0), () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        // Throws IllegalStateException while the fragment is not attached to an activity.
        return fragment.requireActivity().viewModelStore
    }
}

/*
 * Returns the host activity's ViewModelStore, so ViewModels obtained through it are shared
 * activity-wide.
 */
package show.grip.presentation.mainnav

import androidx.fragment.app.Fragment
import kotlin.jvm.internal.Lambda

class ViewModelStoreSupplier13(val fragment : Fragment) : Lambda<Any>(0), () -> Any {
    override fun invoke() : Any {
        return fragment.requireActivity().viewModelStore
    }
}

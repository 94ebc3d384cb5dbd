/*
 * Yields the host activity's default ViewModel factory when invoked; throws if no activity is
 * attached.
 */
package show.grip.presentation.mainnav

import androidx.fragment.app.Fragment
import kotlin.jvm.internal.Lambda

class ViewModelFactorySupplier11(val fragment : Fragment) : Lambda<Any>(0), () -> Any {
    override fun invoke() : Any {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}

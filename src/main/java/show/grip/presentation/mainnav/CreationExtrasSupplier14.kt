/*
 * Returns the default CreationExtras of the fragment's activity; throws if called while the
 * fragment is detached.
 */
package show.grip.presentation.mainnav

import androidx.fragment.app.Fragment
import kotlin.jvm.internal.Lambda

class CreationExtrasSupplier14(val fragment : Fragment) : Lambda<Any>(0), () -> Any {
    override fun invoke() : Any {
        return fragment.requireActivity().defaultViewModelCreationExtras
    }
}

/*
 * Returns the hosting activity's default creation extras on each call; requireActivity throws if
 * the fragment is not attached.
 */
package show.grip.presentation.contentplay.roulette

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.Lambda

class FragmentCreationExtras(val fragment: Fragment) : Lambda<CreationExtras>(0), () -> CreationExtras {
    override fun invoke(): CreationExtras = fragment.requireActivity().defaultViewModelCreationExtras
}

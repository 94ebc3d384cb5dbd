/*
 * Fetches the default creation extras of the activity hosting the fragment; it fails through
 * requireActivity when the fragment is detached.
 */
package show.grip.presentation.contentplay.roulette

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.Lambda

class RequireActivityCreationExtras(val fragment: Fragment) : Lambda<CreationExtras>(0), () -> CreationExtras {
    override fun invoke(): CreationExtras = fragment.requireActivity().defaultViewModelCreationExtras
}

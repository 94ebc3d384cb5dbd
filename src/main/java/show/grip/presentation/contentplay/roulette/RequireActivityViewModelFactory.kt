/*
 * Hands out the hosting activity's default ViewModelProvider.Factory on every invoke;
 * requireActivity throws when no activity is attached.
 */
package show.grip.presentation.contentplay.roulette

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import kotlin.jvm.internal.Lambda

class RequireActivityViewModelFactory(val fragment: Fragment) :
    Lambda<ViewModelProvider.Factory>(0), () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = fragment.requireActivity().defaultViewModelProviderFactory
}

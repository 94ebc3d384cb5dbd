/*
 * Holds what a user shorts list needs from its host: context and navigation lookups, a toast sink
 * and a fragment manager.
 */
package shorts.user.list

import android.content.Context
import androidx.fragment.app.FragmentManager
import androidx.navigation.NavController
import app.events.CallbackSink
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel

class CalviRaListDependencies(
    requireContext: () -> Context,
    findNavController: () -> NavController,
    commonBrabeLia: CommonBrabeLiaViewModel,
    removeOnPauseFragmentManager: FragmentManager,
) {
    /**
     * The context and controller stay functions, so each is looked up when called, not when this
     * is built.
     */
    val contextProvider: () -> Context = requireContext
    val navControllerProvider: () -> NavController = findNavController
    val brabeLia: CallbackSink = commonBrabeLia
    val fragmentManager: FragmentManager = removeOnPauseFragmentManager
}

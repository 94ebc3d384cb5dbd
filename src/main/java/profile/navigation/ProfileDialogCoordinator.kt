package profile.navigation

import android.content.Context
import androidx.fragment.app.FragmentManager
import app.events.CallbackSink
import app.image.callbacks.ProfileDependencies
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel
import co.dalleno.profile.ui.profile.store.viewmodel.ProfileNavigatorViewModel
import co.dalleno.profile.ui.profile.store.viewmodel.ProfileViewModel
import profile.ui.fragment.FragmentManagerHolder

/**
 * Holds the event receivers, providers and dialog showers used by the Profile screen.
 */
class ProfileDialogCoordinator(
    profileViewEventReceiver: ProfileViewModel,
    brabeLia: CommonBrabeLiaViewModel,
    navigatorViewModel: ProfileNavigatorViewModel,
    showSignInDialog: () -> Unit,
    getFragmentManager: () -> FragmentManager,
    requireContext: () -> Context,
    val storyTabDialogShower: ProfileDependencies,
    val profileDialogShower: FragmentManagerHolder
) {
    val profileEvents: ProfileViewModel = profileViewEventReceiver
    val brabeLia: CallbackSink = brabeLia
    val navigator: ProfileNavigatorViewModel = navigatorViewModel
    val showSignInDialog: () -> Unit = showSignInDialog
    val fragmentManagerProvider: () -> FragmentManager = getFragmentManager
    val contextProvider: () -> Context = requireContext
}

/*
 * Supplies the Profile screen's dialog setup with view models, a sign-in callback and providers
 * for the FragmentManager and Context, which are looked up on each call rather than stored.
 * setUpFollowPromptDialog fills a ConfirmDialogBuilder with a message, button labels and a confirm
 * action aimed at the profile view model.
 */
package profile.navigation

import android.content.Context
import androidx.fragment.app.FragmentManager
import app.events.CallbackSink
import app.image.callbacks.ProfileDependencies
import app.profile.event.ProfileNavigationEvent
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel
import co.dalleno.profile.ui.profile.store.viewmodel.ProfileNavigatorViewModel
import co.dalleno.profile.ui.profile.store.viewmodel.ProfileViewModel
import dialog.ConfirmDialogBuilder
import profile.ui.fragment.FragmentManagerHolder
import show.grip.R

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
    /**
     * The CommonBrabeLiaViewModel is narrowed to CallbackSink, so users of this field see only
     * that interface.
     */
    val brabeLia: CallbackSink = brabeLia
    val navigator: ProfileNavigatorViewModel = navigatorViewModel
    val showSignInDialog: () -> Unit = showSignInDialog
    val fragmentManagerProvider: () -> FragmentManager = getFragmentManager
    val contextProvider: () -> Context = requireContext

    /** After a live reservation alert is set: offers to follow its host, following on confirm. */
    fun setUpFollowPromptDialog(dialog: ConfirmDialogBuilder, event: ProfileNavigationEvent.ShowFollowPromptDialog) {
        // The Context lookup sits inside the lambda, so it runs when the builder calls the lambda,
        // not during setup; the nickname fills the string's format argument.
        dialog.message { contextProvider().getString(R.string.profile_follow_prompt, event.nickname) }
        dialog.positiveButton({ R.string.following_feed_follow })
        dialog.negativeButton({ R.string.cancel })
        // Only the confirm action is wired here; the negative button gets a label but no action.
        dialog.onConfirm { profileEvents.onFollowClicked() }
    }
}

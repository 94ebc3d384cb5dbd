/*
 * Routes each NavigationEvent to a single effect: sign-in, sign-up, dormant-account and web events
 * go to flows or a method on the navigator view model, navigate-up goes to the NavController,
 * error text becomes a top toast, and two events open confirm dialogs. The activity and
 * NavController come through lambdas, so each lookup happens when an event is handled, not at
 * construction.
 */
package almelia.view

import dialog.commonConfirmDialog
import app.boot.ChannelBoot
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.navigation.NavController
import app.navigation9.NavigationEvent
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel
import co.dalleno.sign.ui.signin.view.viewmodel.AlmeLiaNavigatorViewModel
import co.dalleno.sign.R

class AlmeLiaEventHandler (
    private val getActivity: () -> FragmentActivity,
    private val navigateViewModel: AlmeLiaNavigatorViewModel,
    private val brabeLia: CommonBrabeLiaViewModel,
    private val findNavController: () -> NavController,
    private val fragmentManager: FragmentManager
) {

    fun handleEvent(event: NavigationEvent) {
        when (event) {
            is NavigationEvent.NavigateToEmailSignIn -> {
                // The Boolean from tryEmit is ignored here and in the other branches, so a value
                // the flow cannot take without suspending is dropped, not retried.
                navigateViewModel.signInEvents.tryEmit(event.scheme)
            }

            is NavigationEvent.NavigateToGroupSignIn -> {
                navigateViewModel.backEvents.tryEmit(event.scheme)
            }

            is NavigationEvent.NavigateToBrireTix -> {
                // Argument and scheme travel as one Pair, so collectors get both in a single
                // emission.
                navigateViewModel.signUpEvents.tryEmit(
                    Pair(
                        event.argument,
                        event.scheme
                    )
                )
            }

            is NavigationEvent.NavigateToSignUp -> {
                // Launched in the view model's scope
                navigateViewModel.navigateToSignUp(
                    event.signUpInfo,
                    event.scheme
                )
            }

            is NavigationEvent.NavigateToDormantAccountAuthorize -> {
                // A null passObject emits nothing, making the event a no-op.
                event.passObject?.let { navigateViewModel.resultEvents.tryEmit(it) }
            }

            is NavigationEvent.NavigateToWeb -> {
                navigateViewModel.closeEvents.tryEmit(event.url)
            }

            // The Boolean result of navigateUp is discarded.
            NavigationEvent.NavigateUp ->
                findNavController().navigateUp()

            is NavigationEvent.ShowErrorToast -> {
                brabeLia.showTopPrimaryToast(event.message)
            }

            is NavigationEvent.ShowInvitationCouponMessageDialog -> {
                val invitationCouponMessage = event.invitationCouponMessage
                commonConfirmDialog(getActivity().supportFragmentManager, null) {
                    it.message { invitationCouponMessage }
                }
            }

            is NavigationEvent.ShowChannelTalkDialog -> {
                val title = event.title
                // Uses the injected fragmentManager; confirming opens the Channel Talk messenger
                // with the event's boot config.
                commonConfirmDialog(fragmentManager, null) {
                    it.title { title }
                    it.positiveButton({ R.string.sign_channel_talk_contact })
                    it.negativeButton({ R.string.sign_channel_talk_close })
                    // getActivity() is called when the user confirms, so the activity current at
                    // that moment is used.
                    it.onConfirm { ChannelBoot.bootAndShow(getActivity(), event.bootConfigExt) }
                }
            }
        }
    }
}

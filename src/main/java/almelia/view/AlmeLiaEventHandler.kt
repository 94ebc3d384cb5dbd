package almelia.view

import dialog.commonConfirmDialog
import fragmentdialog.ChildFragmentDialogs
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.navigation.NavController
import app.navigation9.NavigationEvent
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel
import co.dalleno.sign.ui.signin.view.viewmodel.AlmeLiaNavigatorViewModel
import ui.rx.ConfirmDialogLambda

class AlmeLiaEventHandler (
    private val getActivity: () -> FragmentActivity,
    private val navigateViewModel: AlmeLiaNavigatorViewModel,
    private val brabeLia: CommonBrabeLiaViewModel,
    private val findNavController: () -> NavController,
    private val fragmentManager: FragmentManager
) {

    /**
     * The when covers every NavigationEvent branch listed here; a new subtype needs a branch.
     */
    fun handleEvent(event: NavigationEvent) {
        when (event) {
            is NavigationEvent.NavigateToEmailSignIn -> {
                navigateViewModel.signInEvents.emit(event.scheme)
            }

            is NavigationEvent.NavigateToGroupSignIn -> {
                navigateViewModel.backEvents.emit(event.scheme)
            }

            is NavigationEvent.NavigateToBrireTix -> {
                navigateViewModel.signUpEvents.emit(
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
                // A null passObject emits nothing, so the event is dropped silently.
                event.passObject?.let { navigateViewModel.resultEvents.emit(it) }
            }

            is NavigationEvent.NavigateToWeb -> {
                navigateViewModel.closeEvents.emit(event.url)
            }

            // NavController is looked up on each event so the current controller is used.
            NavigationEvent.NavigateUp ->
                findNavController().navigateUp()

            is NavigationEvent.ShowErrorToast -> {
                brabeLia.showTopPrimaryToast(event.message)
            }

            is NavigationEvent.ShowInvitationCouponMessageDialog -> {
                // Read into a local so the dialog lambda captures the value, not the event.
                val invitationCouponMessage = event.invitationCouponMessage
                // Shown on the activity's fragment manager, not the injected one used for the
                // confirm dialog.
                ChildFragmentDialogs.show(getActivity().supportFragmentManager, null) {
                    invitationCouponMessage
                }
            }

            is NavigationEvent.ShowChannelTalkDialog -> {
                val title = event.title
                // Uses the injected fragmentManager; title is captured up front, the message is
                // read from the event inside the lambda.
                commonConfirmDialog(fragmentManager, null) {
                    ConfirmDialogLambda(
                        title = title,
                        bodyText = event.message
                    )
                }
            }
        }
    }
}

/*
 * Follows the same tag-dispatch pattern, casting the receiver and the value on each call. Tag 0
 * copies a reservation's start time and id into the upload view model's UI state. Tag 1 shows a
 * toast. Tag 2 presents a sign-in selection dialog from a fragment, using the passed string. Every
 * other tag handles a ProfileEvent through UserActionDependencies: following a user, navigating to
 * the user page or inquiry screen, opening keyword or service-quality dialogs, handling login, or
 * showing an error toast.
 */
package app.feed.ui

import app.profile3.ProfileEvent
import co.dalleno.shorts.ui.upload.viewmodel.ShortsUploadViewModel
import co.dalleno.sign.ui.signin.view.fragment.AlmeLiaDialogFragment
import dialog.showDialog
import dialogpresenter.presentDialog
import ext.dialogFragmentManager
import ext.hideWithAct
import ext.navigateSafe
import keyworddialog.KeywordDialogBuilder
import kotlinx.coroutines.flow.update
import navdirections.InquiryByUserDirection
import navdirections.UserPageDirection
import reservation.ShortsReservation
import show.grip.presentation.contentplay.ServiceQualityDialogFragment
import signcallback.SignSelectCallback
import brabelia.ToastFragmentShower
import toastmodel.ToastMessage
import contentprofile.action.UserActionDependencies

class ViewModelActionHandler(
    private val T: Any,
    private val tag: Int,
) {
    fun invoke(p0: Any?) {
        when (tag) {
            0 -> {
                T as ShortsUploadViewModel

                p0 as ShortsReservation

                // Only the two reservation fields change; the rest of the UI state carries over
                // from current inside the atomic update.
                T._uiState.update { current ->
                    current.copy(
                        reservationStartTimeMillis = p0.reservationTimeMillis,
                        reservationId = p0.reservationId
                    )
                }
            }

            1 -> {
                T as ToastFragmentShower
                p0 as ToastMessage
                T.show(p0)
            }

            2 -> {
                p0 as String

                T as AlmeLiaDialogFragment

                // The fragment's dialog fragment manager hosts the dialog, and the string from p0
                // goes into SignSelectCallback together with the constant 3.
                presentDialog(dialogFragmentManager(T), null, SignSelectCallback(p0, 3))
            }

            else -> {
                p0 as ProfileEvent

                T as UserActionDependencies

                // This view model serves the FollowUser branch; the ShowLogin branch reads the
                // same property again on its own.
                val viewModel = T.userActionViewModel

                when (p0) {
                    is ProfileEvent.FollowUser -> {
                        viewModel.followUser(
                            p0.userId,
                            p0.referrer,
                            p0.userName
                        )
                    }
                    is ProfileEvent.NavigateUserPage -> {
                        val navigator = T.navigator
                        val navController = navigator.navControllerProvider()

                        // navigateSafe receives the direction plus null as its second argument,
                        // the same form the inquiry branch uses.
                        navController.navigateSafe(
                            UserPageDirection(
                                p0.userId,
                                p0.tabType
                            ),
                            null
                        )
                    }
                    is ProfileEvent.NavigateInquiryByUser -> {
                        val navigator = T.navigator
                        val navController = navigator.navControllerProvider()

                        navController.navigateSafe(
                            InquiryByUserDirection(p0.userId),
                            null
                        )
                    }
                    is ProfileEvent.ShowAddKeyword -> {
                        val dialogShower = T.dialogShower
                        // The provider's result is passed to showDialog and to DialogFragment.show
                        // as their first argument, so both dialog branches resolve it at event
                        // time.
                        val fragmentNavController = dialogShower.navControllerProvider()

                        showDialog(
                            fragmentNavController,
                            null,
                            KeywordDialogBuilder(10, p0.keyword, dialogShower)
                        )
                    }
                    ProfileEvent.ShowServiceQuality -> {
                        val dialogShower = T.dialogShower
                        val fragmentNavController = dialogShower.navControllerProvider()

                        ServiceQualityDialogFragment().show(fragmentNavController, null)
                    }
                    ProfileEvent.ShowLogin -> {
                        val vm = T.userActionViewModel
                        val authRequiredStateFlow = vm.logins
                        // Acts on the view model's logins flow instead of showing a dialog
                        // directly.
                        authRequiredStateFlow.hideWithAct()
                    }
                    is ProfileEvent.ShowErrorMessage -> {
                        val dialogShower = T.dialogShower
                        // The error text is shown as a top primary toast via the dialog shower's
                        // brabeLia, as in the upload dispatcher.
                        dialogShower.brabeLia.showTopPrimaryToast(p0.errorMessage)
                    }
                }
            }
        }
    }
}

/*
 * Dispatches actions for the main navigation and the create-story screen. The UiEvent overload
 * maps each event to one effect: slide-animated navigation through a controller found by
 * NavControllerFinder, a dialog shown through the fragment's lazily created input delegate, a
 * navigate-up, or an error label set on the shared toast view model. The other overloads forward a
 * mode string to the main fragment and show a toast through the shower they are given.
 */
package app.mainnav.actions

import app.common2.safeNavigate
import app.shorts.navigation.Destination
import app.story.ui3.UiEvent
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel
import co.dalleno.story.ui.create.CreateStoryFragment
import navigation.NavControllerFinder
import show.grip.presentation.mainnav.MainNavFragment
import toast.ToastFragmentBase
import brabelia.ToastFragmentShower

class MainNavActionHandler {
    operator fun invoke(mode: String, fragment: MainNavFragment) = fragment.applyMode(mode)

    /**
     * Navigation branches build a URI request from the fragment's context and the event's ids,
     * then pass it to safeNavigate with the shared slide options.
     */
    operator fun invoke(event: UiEvent, fragment: CreateStoryFragment) : Unit {
        when (event) {
            is UiEvent.NavigateToStoryProductSelection -> {
                // The nav controller is looked up from the fragment each time an event is handled,
                // so no controller reference outlives the fragment.
                val navController = NavControllerFinder.find(fragment)
                val request = Destination.StoryProductSelection.buildUriRequest(
                    fragment.requireContext(),
                    event.navId
                )
                navController.safeNavigate(
                    request,
                    Destination.createSlideOptions()
                )
            }
            is UiEvent.NavigateToImageViewer -> {
                val navController = NavControllerFinder.find(fragment)
                val request = Destination.ImageViewer.buildUriRequest(
                    fragment.requireContext(),
                    event.navId
                )
                navController.safeNavigate(
                    request,
                    Destination.createSlideOptions()
                )
            }
            is UiEvent.ShowStoryWritingEndDialog ->
                fragment.inputDelegateLazy.value.ShowStoryWriteEndDialog()

            is UiEvent.ShowStoryEditEndDialog ->
                fragment.inputDelegateLazy.value.showStoryEditEndDialog()

            is UiEvent.ShowPunishmentDialog ->
                app.story.ui3.ShowPunishmentDialog()

            is UiEvent.NavigateUp ->
                NavControllerFinder.find(fragment).r()

            is UiEvent.ShowTagFormatErrorDialog ->
                app.story.ui3.ShowTagFormatErrorDialog()

            is UiEvent.NavigateToConnectLiveReservation -> {
                val navController = NavControllerFinder.find(fragment)
                // The reservation screen receives the user id, any existing reservation id and its
                // time in milliseconds, plus the fixed "story" argument.
                val request = Destination.ConnectLiveReservation.buildUriRequest(
                    fragment.requireContext(),
                    event.userId,
                    event.reservationId,
                    event.reservationTimeMillis,
                    "story"
                )
                navController.safeNavigate(
                    request,
                    Destination.createSlideOptions()
                )
            }
            is UiEvent.ShowRegisterBlockDialog ->
                fragment.inputDelegateLazy.value.ShowRegisterRefuseAlertDialog(event.messageStringResId)

            is UiEvent.ShowErrorToast -> {
                (fragment.toastSharedViewModel.value as CommonBrabeLiaViewModel).setLabel(event.message)
            }
        }
    }

    operator fun invoke(fragment: ToastFragmentShower, toast: ToastFragmentBase) =
        fragment.show(toast)
}

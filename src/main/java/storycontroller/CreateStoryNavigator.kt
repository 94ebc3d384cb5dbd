/*
 * Turns each story editor UiEvent into a navigation call, dialog or toast on the given fragment.
 * handle looks up the fragment's NavController and context on every call, so it must run while the
 * fragment is attached and hosted by navigation. The three screen events go through safeNavigate
 * with slide options. The exit and notice dialogs both use commonConfirmDialog on the child
 * fragment manager, and only the exit dialog's confirm callback navigates up.
 */
package storycontroller

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import app.common2.safeNavigate
import app.shorts.navigation.Destination
import app.story.ui3.UiEvent
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel
import co.dalleno.punishment.ui.fragment.PunishmentDialogFragment
import co.dalleno.story.R
import dialog.commonConfirmDialog

/**
 * Carries out the story editor's events: leaving (after the exit dialogs), the product
 * selection, the image viewer and the live reservation screens, the blocking dialogs and the
 * error toast.
 */
class CreateStoryNavigator(
    private val fragment: Fragment,
    private val brabeLia: CommonBrabeLiaViewModel,
) {
    fun handle(event: UiEvent) {
        val navController = fragment.findNavController()
        val context = fragment.requireContext()
        when (event) {
            // NavigateUp leaves at once, skipping the confirmation that the two end events show.
            UiEvent.NavigateUp -> navController.navigateUp()
            is UiEvent.NavigateToStoryProductSelection -> navController.safeNavigate(
                Destination.StoryProductSelection.buildUriRequest(context, event.payloadId),
                Destination.createSlideOptions(),
            )
            is UiEvent.OpenImageViewer -> navController.safeNavigate(
                Destination.ImageViewer.buildUriRequest(context, event.navId),
                Destination.createSlideOptions(),
            )
            is UiEvent.NavigateToConnectLiveReservation -> navController.safeNavigate(
                Destination.ConnectLiveReservation.buildUriRequest(context, event.userId, event.reservationId, event.startTimeMillis, "story"),
                Destination.createSlideOptions(),
            )
            // Both exit dialogs leave the editor only once the user confirms.
            UiEvent.ShowStoryEditEndDialog -> confirmExit(R.string.create_story_edit_end_message)
            UiEvent.ShowStoryWritingEndDialog -> confirmExit(R.string.create_story_writing_end_message)
            is UiEvent.ShowRegisterBlockDialog -> notice(event.titleRes)
            // Notices have only a positive button and no confirm handler, so tapping it just
            // closes the dialog.
            UiEvent.ShowTagFormatErrorDialog -> notice(R.string.create_story_tag_format_error_message)
            is UiEvent.ShowErrorToast -> event.message?.let(brabeLia::showTopPrimaryToast)
            UiEvent.ShowPunishmentDialog -> PunishmentDialogFragment().show(fragment.childFragmentManager, null)
        }
    }

    /**
     * Confirming looks up the NavController again at tap time rather than reusing the one from
     * handle.
     */
    private fun confirmExit(messageRes: Int) {
        commonConfirmDialog(fragment.childFragmentManager, null) {
            it.message { messageRes }
            it.positiveButton({ R.string.create_story_exit })
            it.negativeButton({ R.string.cancel })
            it.onConfirm { fragment.findNavController().navigateUp() }
        }
    }

    private fun notice(messageRes: Int) {
        commonConfirmDialog(fragment.childFragmentManager, null) {
            it.message { messageRes }
            it.positiveButton({ R.string.create_story_confirm })
        }
    }
}

/*
 * Routes one incoming value to one of five receivers, picked by the tag fixed at construction,
 * with the receiver held as Any and cast on every call. Tag 0 turns ShortsUploadEvent values into
 * navigation, toasts or dialogs through ShortsUploadDependencies. Tag 1 replaces the feed's shorts
 * list, 2 shows a toast, 3 forwards a provider event, and any other tag stores a play time. Tag
 * and receiver type must match, or the cast throws ClassCastException.
 */
package app.feed.ui

import co.dalleno.punishment.ui.fragment.PunishmentDialogFragment
import app.navigation.route.Destination
import dialog.showDialog
import durationdialog.InvalidDurationDialogContent
import ext.navigate
import viewmodel.FeedShortsListPlayViewModel
import kotlinx.coroutines.flow.update
import mediasizedialog.ExceedMediaSizeDialogContent
import app.live.callbacks.ProviderDispatcher
import providerevent.ProviderEvent
import ratiodialog.InvalidRatioDialogContent
import resolutiondialog.InvalidResolutionDialogContent
import shorts.upload.ShortsUploadDependencies
import shorts.usecase.ShortsKeyDomain
import show.grip.presentation.contentprofile.viewmodel.ContentProfileDialogViewModel
import brabelia.ToastFragmentShower
import toastmodel.ToastMessage
import uploadevent.ShortsUploadEvent

class ShortsUploadEventDispatcher(
    private val any: Any,
    private val tag: Int,
) {

    fun invoke(p1: Any?) {
        when (tag) {
            0 -> {
                // Both casts run before the inner when, so a wrong argument or receiver type fails
                // here and no branch runs.
                p1 as ShortsUploadEvent

                any as ShortsUploadDependencies

                when (p1) {
                    is ShortsUploadEvent.NavigateToConnectLiveReservation -> {
                        // The controller is fetched through a function at event time rather than
                        // stored, so it reflects the current host.
                        val navController = any.navController()

                        navigate(
                            navController,
                            Destination.ConnectLiveReservation.buildUriRequest(
                                any.context,
                                p1.userId,
                                p1.reservationId,
                                p1.reservationTimeMillis,
                                "shorts"
                            ),
                            Destination.createSlideOptions()
                        )
                    }
                    is ShortsUploadEvent.ShowToast -> any.brabeLia.showTopPrimaryToast(p1.message)
                    is ShortsUploadEvent.ShowPunishmentDialog -> PunishmentDialogFragment().show(any.dialogShower.fragmentManager, null)
                    // All four dialog branches pass the same "ShortsUploadDialogShower" string to
                    // showDialog with the dialog shower's fragment manager.
                    ShortsUploadEvent.ShowInvalidDurationDialog -> showDialog(any.dialogShower.fragmentManager, "ShortsUploadDialogShower", InvalidDurationDialogContent(11))
                    ShortsUploadEvent.ShowInvalidResolutionDialog -> showDialog(any.dialogShower.fragmentManager, "ShortsUploadDialogShower", InvalidResolutionDialogContent(5))
                    is ShortsUploadEvent.ShowExceedMediaSizeDialog -> showDialog(any.dialogShower.fragmentManager, "ShortsUploadDialogShower", ExceedMediaSizeDialogContent(8))
                    is ShortsUploadEvent.ShowInvalidRatioDialog -> showDialog(any.dialogShower.fragmentManager, "ShortsUploadDialogShower", InvalidRatioDialogContent(2, any.dialogShower, p1.uri))
                    ShortsUploadEvent.NavigateUp -> any.navController().navigateUp()
                    // Passing false as inclusive pops everything above the graph's start
                    // destination but keeps the start destination itself on the stack.
                    ShortsUploadEvent.NavigateBackToStart -> any.navController().popBackStack(any.navController().graph.startDestinationId, false)
                }
            }

            // The list argument is cast unchecked, so a wrong element type surfaces only later
            // inside toFragmentInfo.
            1 -> {
                any as FeedShortsListPlayViewModel

                p1 as List<ShortsKeyDomain>

                // update applies the copy atomically to the state flow, replacing only shortsItems
                // and keeping every other field of the current value.
                any._itemsState.update {
                    it.copy(
                        shortsItems = p1.map(any::toFragmentInfo)
                    )
                }
            }

            2 -> {
                any as ToastFragmentShower
                p1 as ToastMessage
                any.show(p1)
            }

            3 -> {
                any as ProviderDispatcher
                any.invoke(p1 as ProviderEvent)
            }

            else ->{

                // Reached for every tag other than 0 to 3, including negative ones.
                any as ContentProfileDialogViewModel

                p1 as Long

                any._state.update {
                    it.copy(
                        playTime = p1
                    )
                }
            }
        }
    }

}

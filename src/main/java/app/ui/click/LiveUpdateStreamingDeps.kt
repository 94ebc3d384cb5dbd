/*
 * Holds the binding getter, cover image dialog shower and dialog holder read by click handlers.
 * The view model is stored only as StreamingViewEventReceiver, so users of the holder see just
 * that interface.
 */
package app.ui.click

import app.cover.CoverImageChooseDialogShower
import app.dialog.DialogFragmentHolder
import app.streaming.StreamingViewEventReceiver
import app.ui.binding.EditFormBinding2
import live.grip.presentation.streamer.update.viewmodel.GripLiveUpdateStreamingViewModel

class LiveUpdateStreamingDeps(
    val getBinding: () -> EditFormBinding2,
    val coverImageChooseDialogShower: CoverImageChooseDialogShower,
    viewEventReceiver: GripLiveUpdateStreamingViewModel,
    val navigator: DialogFragmentHolder
) {
    val viewEventReceiver: StreamingViewEventReceiver = viewEventReceiver
}

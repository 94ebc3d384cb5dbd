package ui.seekbar

import android.view.View
import app.ui.binding.PlayerControlsBinding5
import live.viewmodel2.ControlEventReceiver
import live.viewmodel2.LiveViewModel

class NoticePresenter(
    getBinding: () -> PlayerControlsBinding5,
    eventReceiver: LiveViewModel.LiveContentPlayerControlViewEventReceiverImpl
) {
    /**
     * Both arguments are kept as given and exposed only through the narrower interface types
     * declared here.
     */
    val bindingProvider: Function0<PlayerControlsBinding5> = getBinding
    val eventReceiver: ControlEventReceiver = eventReceiver

    /** What the seek bar reports (SeekBarChangeListener). */
    @JvmField
    val callback = SeekCallback()

    /** The live page's controls bar (PageBinding.tabBar). */
    fun controls(): PlayerControlsBinding5 = bindingProvider()

    /** Shows or hides the controls (a tap on the controls or progress area shows them). */
    fun updateVisibilityControl(visible: Boolean) {
        controls().controlsLayout.visibility = if (visible) View.VISIBLE else View.GONE
    }

    inner class SeekCallback {
        fun onSeekProgress(progress: Int, fromUser: Boolean) {
            eventReceiver.onProgressChanged(progress, fromUser)
        }

        /** The end of a drag keeps the controls shown, as a tap on them does. */
        fun onSeekStop() {
            updateVisibilityControl(true)
        }
    }
}

package app.ui.contract

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.jakewharton.rxrelay3.Relay
import show.grip.presentation.shared.widget.miniplayer.ScaleMode
import show.grip.presentation.shared.widget.miniplayer.model.MiniPlayerFinishedViewState

/**
 * The mini player's contract: what the miniplayer binding reads and its listeners feed. The first
 * seven members are the ones `MainNavViewModel` overrides, member for member by type in this order
 * (the first commit named them `channelEvents`, `statusBarLight`, `navigationBarLight`,
 * `initialNoteIndex`, `backPressEvents`, `channelCallback`, `webViewSource`); the last three are the
 * ones the layout's listeners feed. The binding reads `miniPlayerCloseRelay` (toggle),
 * `pipActiveRelay` (expand to full), `miniPlayerVisible` (mini mode) and the finished view state.
 */
interface PreviewContract {
    val resultRelay: Relay<*>

    /**
     * The Boolean flags are observable, so the mini player follows changes: shrunk to mini on each
     * value of this one, and expanded while picture-in-picture is active.
     */
    val miniPlayerVisible: MutableLiveData<Boolean>

    val pipActiveRelay: MutableLiveData<Boolean>

    val miniPlayerFinishedViewState: LiveData<MiniPlayerFinishedViewState>

    /**
     * Toggle requests are signalled as Unit values that carry no data.
     */
    val miniPlayerCloseRelay: MutableLiveData<Unit>

    val onContentsPlayerClosed: () -> Unit

    val contentsPlayerOpenedRelay: Relay<Boolean>

    /** Fed with each reset of the mini player layout. */
    val resetEvents: MutableLiveData<Unit>

    /** Fed with each scale mode the layout settles in. */
    val scaleMode: MutableLiveData<ScaleMode>

    /** Fed with the layout's scale while it changes (1 full screen, 0 the mini window). */
    val minifyProgress: MutableLiveData<Float>
}

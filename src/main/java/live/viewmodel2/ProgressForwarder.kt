package live.viewmodel2

import co.dalleno.common.ui.widget.player.VideoPlayerView.PlayerProgress
import kotlinx.coroutines.flow.MutableSharedFlow

class ProgressForwarder(private val sink: MutableSharedFlow<PlayerProgress>) : Function2<PlayerProgress,Any,Unit> {

    // The second argument is the caller's continuation; emitting never suspends here.
    override fun invoke(progress: PlayerProgress, continuation: Any) {
        // tryEmit returns false and drops the progress when the flow has no room.
        sink.tryEmit(progress)
    }
}

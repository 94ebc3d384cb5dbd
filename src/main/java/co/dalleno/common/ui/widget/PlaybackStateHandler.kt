/*
 * Turns each z80.b_2 value into a PlaybackPhase from its e and d fields. When e is 3 it also
 * resets the status to NONE. Every call ends by republishing d to stateFlags.
 */
package co.dalleno.common.ui.widget

import co.dalleno.common.ui.widget.VideoPlayerView.PlaybackPhase
import co.dalleno.common.ui.widget.VideoPlayerView.PlaybackStatus
import app.rtmp.PlayerState

internal class PlaybackStateHandler(private val player: PlayerState) : (z80.b_2) -> Unit {
    @Suppress("DuplicatedCode")
    override fun invoke(state: z80.b_2) {
        // Cases are tried in order. An e of 2 with d false shows as PAUSED rather than BUFFERING.
        // An e matching no case, such as 5, emits no phase, but stateFlags still receives d.
        when {
            state.e == 3 && state.d -> {
                player.phase.onNext(PlaybackPhase.PLAYING)
                player.status.onNext(PlaybackStatus.NONE)
            }
            state.e == 3 && !state.d -> {
                player.phase.onNext(PlaybackPhase.PAUSED)
                player.status.onNext(PlaybackStatus.NONE)
            }
            state.e == 2 && state.d -> player.phase.onNext(PlaybackPhase.BUFFERING)
            state.e == 2 && !state.d -> player.phase.onNext(PlaybackPhase.PAUSED)
            state.e == 4 -> player.phase.onNext(PlaybackPhase.ENDED)
            state.e == 1 -> player.phase.onNext(PlaybackPhase.IDLE)
        }
        player.stateFlags.onNext(state.d)
    }

}

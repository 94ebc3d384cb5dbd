/*
 * Forwards each z80.a_2 error to the player's status as an ERROR PlaybackStatus carrying
 * error.d.cause, so status observers see the failure.
 */
package co.dalleno.common.ui.widget

import co.dalleno.common.ui.widget.VideoPlayerView.PlaybackStatus
import app.rtmp.PlayerState

internal class ErrorHandler(private val player: PlayerState) : (z80.a_2) -> Unit {
    override fun invoke(error: z80.a_2) {
        player.status.apply {
            onNext(PlaybackStatus(PlaybackStatus.StatusKind.ERROR, error.d.cause))
        }
    }

}

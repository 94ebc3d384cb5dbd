/*
 * Applies the Float of the pair as the paired player's speed by wrapping it in y_2 and acting only
 * when that differs from c.t.
 */
package co.dalleno.common.ui.widget

import app.rtmp.PlayerState
import q90.y_2
import y.i0_2

internal object PlaybackSpeedSetter : (Pair<PlayerState, Float>) -> Unit {
    override fun invoke(speed: Pair<PlayerState, Float>) {
        val player = speed.first.player
        val playbackParameters = y_2(speed.second)
        player.r()
        // For an unchanged speed, this check skips the counter bump, the message and the h call
        // entirely.
        if (player.c.t != playbackParameters) {
            player.c.s++
            player.c.t = playbackParameters
            // Message 4 hands the new playback parameters to the internal player thread
            player.c.f.h.b(4, playbackParameters).sendToTarget()
            player.c.h(i0_2(playbackParameters, 4))
        }
    }
}

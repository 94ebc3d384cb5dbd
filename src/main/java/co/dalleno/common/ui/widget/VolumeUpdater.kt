/*
 * Maps a sound-on flag to volume 1 or 0 and stores it in the player's A. It then always calls j
 * with code b_2(1) and playingChanges.d(), or false when that is null, even if the volume was
 * unchanged.
 */
package co.dalleno.common.ui.widget

import app.rtmp.PlayerState
import fb0.a0_2
import s90.b_2

internal class VolumeUpdater(private val player: PlayerState) : (Boolean) -> Unit {
    override fun invoke(isSoundOn: Boolean) {
        val volume = if (isSoundOn) 1f else 0f
        player.player.run {
            r()
            // Volume is clamped to [0, 1] and listeners are only told about real changes
            val clampedVolume = a0_2.h(volume, 0f, 1f)
            if (A != clampedVolume) {
                A = clampedVolume
                i()
                for (listener in g) {
                    listener.onVolumeChanged(clampedVolume)
                }
            }
        }
        val codeForVolumeChange = b_2(1)
        player.player.j(codeForVolumeChange, player.playingChanges.d() ?: false)
    }
}

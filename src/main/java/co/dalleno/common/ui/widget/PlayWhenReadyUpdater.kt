/*
 * Copies each incoming Boolean into playWhenReady on the PlayerState's player.
 */
package co.dalleno.common.ui.widget

import app.rtmp.PlayerState

internal class PlayWhenReadyUpdater(private val player: PlayerState) : (Boolean) -> Unit {
    override fun invoke(shouldPlay: Boolean) {
        player.player.playWhenReady = shouldPlay
    }
}

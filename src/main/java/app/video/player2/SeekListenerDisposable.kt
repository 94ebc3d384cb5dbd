/*
 * Undoes a VideoEffect registration when the effect leaves composition: if the event handler still
 * has a command, it clears the command and removes the handler from its collection.
 */
package app.video.player2

import androidx.compose.runtime.DisposableEffectResult
import player2.PlayerManager

class SeekListenerDisposable(
    val playerManager : PlayerManager
) : DisposableEffectResult {
    override fun dispose() {
        playerManager.playerEventHandler.apply {
            if (playbackCommand != null) {
                playbackCommand = null
                handler.remove(this)
            }
        }
    }
}

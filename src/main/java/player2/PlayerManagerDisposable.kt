package player2

import androidx.compose.runtime.MutableState
import androidx.lifecycle.compose.LifecycleStartStopEffectScope
import androidx.lifecycle.compose.LifecycleStopOrDisposeEffectResult
import playerstate.PlaybackProgress

class PlayerManagerDisposable(
    scope: LifecycleStartStopEffectScope,
    private val playerManager: PlayerManager,
    private val playerState: MutableState<PlayerManager?>
) : LifecycleStopOrDisposeEffectResult {
    override fun runStopOrDisposeEffect() {
        // Cleared first so the UI stops using this manager before it is stopped and pooled.
        playerState.value = null
        playerManager.player.stop()

        // Report where playback stopped to the event listener.
        val eventHandler = playerManager.playerEventHandler
        val eventPlayer = eventHandler.player
        // Read after stop(), so the position reported is where playback ended.
        val progress = PlaybackProgress(eventPlayer.currentPosition, eventPlayer.duration)
        eventHandler.listener?.onPlayerStopped(progress)

        // Return the manager to the pool; release the player if the pool is full.
        if (!PlayerManagerPool.getInstance().pool.release(playerManager)) {
            playerManager.player.release()
        }
    }
}

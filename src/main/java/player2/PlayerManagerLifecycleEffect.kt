/*
 * On lifecycle start, takes a PlayerManager from the shared pool or builds one from the context.
 * It then publishes the manager in playerState, loads and prepares the media source, and returns a
 * PlayerManagerDisposable that undoes this on stop or dispose.
 */
package player2

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.lifecycle.compose.LifecycleStartStopEffectScope
import androidx.lifecycle.compose.LifecycleStopOrDisposeEffectResult
import androidx.media3.exoplayer.source.MediaSource

class PlayerManagerLifecycleEffect(
    private val context: Context?,
    private val mediaSource: MediaSource,
    private val playerState: MutableState<PlayerManager?>,
) : Function1<LifecycleStartStopEffectScope, LifecycleStopOrDisposeEffectResult> {
    /**
     * The context is dereferenced only when the pool is empty, so a null context throws only then.
     */
    override fun invoke(scope: LifecycleStartStopEffectScope): LifecycleStopOrDisposeEffectResult {
        // Reuse a pooled manager when one is available.
        val playerManager = PlayerManagerPool.getInstance().pool.acquire() ?: PlayerManager(
            context!!
        )
        playerState.value = playerManager

        playerManager.player.apply {
            setMediaSource(mediaSource)
            prepare()
        }

        return PlayerManagerDisposable(
            scope = scope,
            playerManager = playerManager,
            playerState = playerState
        )
    }
}

/*
 * Creates and starts a new player each time the effect runs and publishes it through playerState.
 * A PositionUpdater attached as a listener reports playback positions to onPosition. The returned
 * ReleaseHandler receives the same scope, the updater reference and playerState.
 */
package app.clip

import android.content.Context
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer
import kotlinx.coroutines.CoroutineScope
import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Ref

class PlayerLifecycleEffect(
    val context: Context,
    val mediaUrl: String?,
    scope: CoroutineScope,
    val onPosition: (Long) -> Unit,
    val playerState: MutableState<ExoPlayer?>,
) : (DisposableEffectScope) -> DisposableEffectResult {
    val scope: CoroutineScope = scope

    override fun invoke(proxyGenerated: DisposableEffectScope): DisposableEffectResult {
        // Shared holder, so that ReleaseHandler can reach the updater created below.
        val updateJob = Ref.ObjectRef<PositionUpdater?>()

        val exoPlayer = ExoPlayer.Builder(context).build().also { player ->
            // A null url gives an item with no local configuration, which plays nothing.
            player.setMediaItem(MediaItem.Builder().setUri(mediaUrl).build())
            player.prepare()
            player.playWhenReady = true
            playerState.value = player
        }

        val contextScope = scope
        val positionUpdater = PositionUpdater(exoPlayer, contextScope, onPosition)
        updateJob.element = positionUpdater
        // Nothing calls refreshPositionUpdates here, so position reports begin only when a later
        // player event reaches the listener.
        exoPlayer.addListener(positionUpdater)

        return ReleaseHandler(proxyGenerated, contextScope, updateJob, playerState)
    }
}

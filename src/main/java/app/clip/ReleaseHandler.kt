/*
 * Cleanup result for a disposable effect. On dispose it cancels the scope's child coroutines,
 * detaches the callback from the player held in state, releases that player and clears state.
 */
package app.clip

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancelChildren

import androidx.compose.runtime.MutableState

class ReleaseHandler(
    effectScope: DisposableEffectScope,
    scope: CoroutineScope,
    private val callback: Ref.ObjectRef<PositionUpdater?>,
    private val state: MutableState<ExoPlayer?>,
) : DisposableEffectResult {
    private val scope: CoroutineScope = scope

    override fun dispose() {
        scope.coroutineContext.cancelChildren()
        val listenerTarget: Player? = state.value
        if (listenerTarget != null) {
            listenerTarget.removeListener(callback.element as Player.Listener)
        }
        val releaseTarget: Player? = state.value
        if (releaseTarget != null) {
            releaseTarget.release()
        }
        // Clearing state last leaves any reader of the holder with null instead of the released
        // player.
        state.value = null
    }
}

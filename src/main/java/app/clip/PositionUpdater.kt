package app.clip

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.time.Duration.Companion.seconds

/**
 * Listens for player events and keeps one polling job alive only while playback can advance; every
 * listed callback funnels into refreshPositionUpdates.
 */
class PositionUpdater(
    player: U2.D_2,
    scope: hB.f_2,
    val positionCallback: (Long) -> Unit,
) : K2.A_2.c_2 {
    var updateJob: Job? = null
    val player: K2.A_2 = player
    val scope: CoroutineScope = scope

    override fun Z(reason: Int, oldPosition: K2.A_2.d_2, newPosition: K2.A_2.d_2) {
        refreshPositionUpdates()
    }

    override fun Q(reason: Int, transitionCause: Boolean) {
        refreshPositionUpdates()
    }

    override fun z(state: Int) {
        refreshPositionUpdates()
    }

    override fun c0(isPlaying: Boolean) {
        refreshPositionUpdates()
    }

    /**
     * Idempotent: a running job is never duplicated, and stopping clears the field so the next
     * call can start a fresh loop.
     */
    fun refreshPositionUpdates() {
        // 4 = ended, 1 = idle
        if (player.playbackState == 4 || player.playbackState == 1 || !player.playWhenReady) {
            updateJob?.cancel()
            updateJob = null
        } else if (updateJob == null) {
            updateJob = scope.launch {
                while (true) {
                    positionCallback(player.contentPosition)
                    // Polls about forty times a second, 25 ms apart; the loop ends only through
                    // cancellation.
                    delay(0.025.seconds)
                }
            }
        }
    }
}

/*
 * For a present PlayerState, builds playback states from a90.b_2 events of its player, seeded with
 * the current state. Each state is switched into PlaybackStateSwitchMapper's output, and
 * consecutive repeats are dropped at both stages. An absent state gives q_2.empty().
 */
package co.dalleno.common.ui.widget

import app.rtmp.PlayerState
import java.util.Optional
import wm0.q_2

internal object PlayerEventSource : (Optional<PlayerState>) -> q_2<*> {
    override fun invoke(state: Optional<PlayerState>): q_2<*> = if (state.isPresent) state.get().let { playerState ->
        playerState.player.let { player ->
            // Player events reduced to the playback state, starting from the current one
            val playbackStates = a90.b_2(player)
                .map { PlaybackStateExtractor(it) }
                .startWith(player.getPlaybackState())
                .distinctUntilChanged()
            // A single mapper instance is reused for every switched playback state.
            val playbackStateMapper = PlaybackStateSwitchMapper(playerState)
            playbackStates
                .switchMap { playbackStateMapper(it) }
                .distinctUntilChanged()
        }
    } else q_2.empty()
}

/*
 * Returns the optional PlayerState's phase updates with consecutive duplicates removed, or a
 * single IDLE phase via q_2.just when no state is present.
 */
package co.dalleno.common.ui.widget

import co.dalleno.common.ui.widget.VideoPlayerView.PlaybackPhase
import app.rtmp.PlayerState
import java.util.Optional
import wm0.q_2

internal object PlaybackStateSource : (Optional<PlayerState>) -> q_2<PlaybackPhase> {
    override fun invoke(state: Optional<PlayerState>): q_2<PlaybackPhase> =
        if (state.isPresent) state.get().phase.hide().distinctUntilChanged()
        else q_2.just(PlaybackPhase.IDLE)
}

/*
 * Returns the optional PlayerState's status updates without consecutive duplicates, or a single
 * NONE status via q_2.just when no state is present.
 */
package co.dalleno.common.ui.widget

import co.dalleno.common.ui.widget.VideoPlayerView.PlaybackStatus
import app.rtmp.PlayerState
import java.util.Optional
import wm0.q_2

internal object StatusSource : (Optional<PlayerState>) -> q_2<PlaybackStatus> {
    override fun invoke(state: Optional<PlayerState>): q_2<PlaybackStatus> =
        if (state.isPresent) state.get().status.hide().distinctUntilChanged()
        else q_2.just(PlaybackStatus.NONE)
}

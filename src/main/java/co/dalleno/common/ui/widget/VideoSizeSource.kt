/*
 * Exposes the optional PlayerState's videoSizes without the duplicate filtering the sibling
 * sources apply, or q_2.empty() when no state is present.
 */
package co.dalleno.common.ui.widget

import app.rtmp.PlayerState
import java.util.Optional
import model.VideoSize
import wm0.q_2

internal object VideoSizeSource : (Optional<PlayerState>) -> q_2<VideoSize> {
    override fun invoke(state: Optional<PlayerState>): q_2<VideoSize> =
        if (state.isPresent) state.get().videoSizes.hide()
        else q_2.empty()
}

/*
 * Maps an optional PlayerState to its metadata, with consecutive equal items dropped by
 * distinctUntilChanged; with no state present it returns q_2.empty() instead.
 */
package co.dalleno.common.ui.widget

import app.rtmp.PlayerState
import com.google.android.exoplayer2.metadata.Metadata
import java.util.Optional
import wm0.q_2

internal object MetadataSource : (Optional<PlayerState>) -> q_2<Metadata> {
    override fun invoke(state: Optional<PlayerState>): q_2<Metadata> =
        if (state.isPresent) state.get().metadata.hide().distinctUntilChanged()
        else q_2.empty()

}

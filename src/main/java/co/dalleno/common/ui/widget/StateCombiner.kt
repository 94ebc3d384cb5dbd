/*
 * Implements k_2's a by packing its six arguments, in the same order, into one PlayerSnapshot.
 */
package co.dalleno.common.ui.widget

import cn0.k_2
import co.dalleno.common.ui.widget.VideoPlayerView.PlaybackPhase
import co.dalleno.common.ui.widget.VideoPlayerView.PlaybackStatus
import java.util.Optional
import model.PlayerSnapshot
import model.VideoSize

internal class StateCombiner : k_2<Boolean, Boolean, Boolean, Optional<VideoSize>, PlaybackPhase, PlaybackStatus,
        PlayerSnapshot<Boolean, Boolean, Boolean, Optional<VideoSize>, PlaybackPhase, PlaybackStatus>> {
    /**
     * The snapshot's field order mirrors the parameter order. Reordering either side would
     * silently swap the three same-typed Boolean values.
     */
    override fun a(
        muted: Boolean,
        pip: Boolean,
        enabled: Boolean,
        size: Optional<VideoSize>,
        phase: PlaybackPhase,
        status: PlaybackStatus
    ) = PlayerSnapshot(
        muted, pip, enabled, size, phase, status
    )
}

/*
 * Maps each player progress update to its position converted with toInt(), emitting one Int per
 * upstream update in order.
 */
package live.viewmodel2

import co.dalleno.common.ui.widget.player.VideoPlayerView
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** map position.toInt(). */
class TimeMachineProgressFlow(
    private val upstream: Flow<VideoPlayerView.PlayerProgress>
) : Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) {
        upstream.collect { p -> collector.emit(p.position.toInt()) }
    }
}

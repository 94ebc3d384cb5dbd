/*
 * Turns each Boolean from upstream into a control section, PROFILE for true and INTERACTION for
 * false, emitting one section per value in upstream order.
 */
package live.viewmodel2

import fB.n0_2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Maps true to ControlSection.PROFILE, else INTERACTION. */
class ProfileModeFlow(
    private val upstream: n0_2<@JvmSuppressWildcards Boolean>
) : Flow<LiveViewModel.ControlSection> {
    override suspend fun collect(collector: FlowCollector<LiveViewModel.ControlSection>) {
        upstream.collect { p ->
            collector.emit(if (p) LiveViewModel.ControlSection.PROFILE else LiveViewModel.ControlSection.INTERACTION)
        }
    }
}

/*
 * Turns a stream of show-profile flags into interaction modes, one mode per flag; upstream is
 * collected only while this flow is collected.
 */
package app.rentenix.viewmodel

import app.rentenix.viewmodel.RenteNixViewModel.InteractionMode
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

private class ModeFlow(private val upstream: Flow<Boolean>) : Flow<InteractionMode> {
    public override suspend fun collect(collector: FlowCollector<InteractionMode>): Unit {
        upstream.collect(ModeMapCollector(collector))
    }
}

/*
 * Turns a RenteNix stream into its hasTimelineInfo flags, one flag per item; upstream is collected
 * only while this flow is collected.
 */
package app.rentenix.viewmodel

import app.model7.RenteNix
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

private class BooleanFieldFlow(private val upstream: Flow<RenteNix>) :
        Flow<Boolean> {
    public override suspend fun collect(collector: FlowCollector<Boolean>): Unit {
        upstream.collect(BooleanFieldMapCollector(collector))
    }
}

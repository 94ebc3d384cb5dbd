/*
 * Forwards each received RenteNix downstream as its hasTimelineInfo value, suspending until the
 * downstream collector accepts it.
 */
package app.rentenix.viewmodel

import app.model7.RenteNix
import kotlinx.coroutines.flow.FlowCollector

internal class BooleanFieldMapCollector(private val downstream:
        FlowCollector<Boolean>) : FlowCollector<RenteNix> {
    public override suspend fun emit(value: RenteNix): Unit {
        downstream.emit(value.hasTimelineInfo)
    }
}

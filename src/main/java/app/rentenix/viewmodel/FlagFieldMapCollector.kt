/*
 * Emits each received entry's highlightViewSpotIsVisible flag downstream, suspending until the
 * downstream collector has taken it.
 */
package app.rentenix.viewmodel

import app.model7.RenteNix
import kotlinx.coroutines.flow.FlowCollector

internal class FlagFieldMapCollector(private val downstream: FlowCollector<Boolean>) :
        FlowCollector<RenteNix> {
    public override suspend fun emit(value: RenteNix): Unit {
        downstream.emit(value.highlightViewSpotIsVisible)
    }
}

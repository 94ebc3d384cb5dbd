package app.rentenix.viewmodel

import app.model7.RenteNixEntry
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits highlightViewSpotIsVisible for every entry, in order, without skipping repeated values.
 */
private class FlagFieldMapCollector(private val downstream: FlowCollector<Boolean>) :
        FlowCollector<RenteNixEntry> {
    public override suspend fun emit(value: RenteNixEntry): Unit {
        downstream.emit(value.highlightViewSpotIsVisible)
    }
}

package app.rentenix.viewmodel

import app.model7.RenteNixEntry
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits hasTimelineInfo for each entry, in the upstream order, without filtering duplicates.
 */
private class BooleanFieldMapCollector(private val downstream:
        FlowCollector<Boolean>) : FlowCollector<RenteNixEntry> {
    public override suspend fun emit(value: RenteNixEntry): Unit {
        downstream.emit(value.hasTimelineInfo)
    }
}

/*
 * Emits true downstream for each non-null value received and false for each null.
 */
package app.rentenix.viewmodel

import kotlinx.coroutines.flow.FlowCollector

internal class NullCheckMapCollector(private val downstream: FlowCollector<Boolean>) :
        FlowCollector<Any?> {
    public override suspend fun emit(value: Any?): Unit {
        downstream.emit(value != null)
    }
}

/*
 * Converts a flow of product entry view lists into product data lists with the same entity mapping
 * as the profile product flow; nothing runs until it is collected, and each collection collects
 * the upstream again.
 */
package app.profile.repository

import co.dalleno.profile.data.source.local.model.view.ProductEntryView
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.profile.ProductData

class ProfileSearchProductFlow(val upstream: Flow<List<ProductEntryView>>): Flow<List<ProductData>>{
    override suspend fun collect(collector: FlowCollector<List<ProductData>>) {
        upstream.collect(ProfileSearchProductCollector(collector))
    }

    class ProfileSearchProductCollector(val downstream : FlowCollector<List<ProductData>>) : FlowCollector<List<ProductEntryView>>{
        override suspend fun emit(value: List<ProductEntryView>) {
            // The mapping runs inside emit, in the collector's coroutine, so an exception from the
            // factory ends the whole collection.
            downstream.emit(
                value.map{ ProductData.Factory.fromEntity(it.productEntity)}
            )
        }
    }
}

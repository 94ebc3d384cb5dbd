/*
 * Adapts a flow of product entry views into a flow of product data by collecting the upstream
 * through a wrapping collector, which converts each entry's product entity through the factory
 * before emitting downstream.
 */
package app.profile.repository

import co.dalleno.profile.data.source.local.model.view.ProductEntryView
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.profile.ProductData

class ProfileProductFlow(val upstream: Flow<List<ProductEntryView>>) : Flow<List<ProductData>> {
    override suspend fun collect(collector: FlowCollector<List<ProductData>>) {
        upstream.collect(ProfileProductCollector(collector))
    }

    class ProfileProductCollector(val downstream: FlowCollector<List<ProductData>>) : FlowCollector<List<ProductEntryView>> {
        override suspend fun emit(value: List<ProductEntryView>) {
            // Each emitted list becomes a new list of the same size and order, so an empty list is
            // passed on as empty.
            downstream.emit(value.map { ProductData.Factory.fromEntity(it.productEntity) })
        }
    }
}

/*
 * Picks the repository's search-product flow when the flag is true and the plain profile-product
 * flow otherwise, then re-emits every list it yields into the given collector.
 */
package producttab

import co.dalleno.profile.ui.product.viewmodel.ProductTabViewModel
import app.domain.ProductDomain
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

suspend fun ProductTabViewModel.observeProductFlatMap(collector: FlowCollector<List<ProductDomain>>, value: Boolean) {
    val profileProductRepository = this.profileProduct
    val repository2 = if (value) {
        profileProductRepository.getProfileSearchProduct(userId)
    } else {
        profileProductRepository.getProfileProduct(userId)
    }
    // emitAll suspends until the chosen flow completes.
    collector.emitAll(repository2)
}

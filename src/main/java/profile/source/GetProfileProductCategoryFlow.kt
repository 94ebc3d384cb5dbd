/*
 * Adapts a flow of ProfileProductCategoryData into a flow of ProfileProductCategoryDomain.
 * Collecting it collects the upstream through a ProductCategoryCollector that wraps the caller's
 * collector. Each upstream emission is converted and emitted downstream inside the upstream's own
 * collect call, one value out for one value in. Nothing is buffered or shared, and each collect
 * call collects the upstream again.
 */
package profile.source

import app.domain.CategoryDomain
import app.domain.ProductSortDomain
import app.domain.ProfileProductCategoryDomain
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.profile.ProfileProductCategoryData

class GetProfileProductCategoryFlow(
    val upstream: Flow<ProfileProductCategoryData>
) : Flow<ProfileProductCategoryDomain> {
    override suspend fun collect(collector: FlowCollector<ProfileProductCategoryDomain>) {
        upstream.collect(ProductCategoryCollector(collector))
    }

    // Maps the emitted categories and sort types to their domain models before passing them on.
    class ProductCategoryCollector<T>(
        val downstream: FlowCollector<ProfileProductCategoryDomain>
    ) : FlowCollector<T> {
        /**
         * A value that is not ProfileProductCategoryData fails this cast with a
         * ClassCastException.
         */
        @Suppress("UNCHECKED_CAST")
        override suspend fun emit(value: T) {
            (value as ProfileProductCategoryData).run {
                // Both lists keep their order and size, so an empty category or sort list yields
                // an empty domain list.
                productCategoryList.map {
                    CategoryDomain(categorySeq = it.categorySeq, categoryName = it.categoryName)
                }.let { productCategoryList ->
                    productSortTypeList.map {
                        ProductSortDomain(type = it.type, displayName = it.displayName)
                    }.let {
                        ProfileProductCategoryDomain(
                            productCategoryList = productCategoryList,
                            productSortTypeList = it
                        )
                    }.let { downstream.emit(it) }
                }
            }
        }
    }
}

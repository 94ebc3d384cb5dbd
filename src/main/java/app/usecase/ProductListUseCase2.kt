/*
 * Binds a product id at construction and gives LoadMoreUseCase an observe stream and a fetch call.
 * Both are keyed by that id and by the sort type in ProductParam.
 */
package app.usecase

import app.data.ProductRepository
import app.model7.ProductEntry
import show.grip.domain.model.ProductSortType

class ProductListUseCase2(
        private val productRepository: ProductRepository,
        private val productId: Long
) : LoadMoreUseCase<ProductListUseCase2.ProductParam, ProductEntry>() {

    /**
     * Each emitted value is cast to List<ProductEntry> to match the item type declared for
     * LoadMoreUseCase.
     */
    override fun observe(param: ProductParam) = productRepository.observeProductSorted(productId, param.sortType).map { it as List<ProductEntry> }
    /**
     * forceRefresh comes from LoadMoreUseCase's caller and is forwarded unchanged.
     */
    override fun fetch(param: ProductParam, forceRefresh: Boolean) = productRepository.observeProductsBySort(productId, param.sortType, forceRefresh)

    data class ProductParam(val sortType: ProductSortType)
}

// EOF

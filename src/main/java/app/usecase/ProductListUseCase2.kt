package app.usecase

import app.data.ProductRepository
import show.grip.domain.model.ProductSortType

class ProductListUseCase2(
        private val productRepository: ProductRepository,
        private val productId: Long
) : LoadMoreUseCase<ProductListUseCase2.Param, ContentEntry>() {

    override fun fetchProductList(param: Param) = productRepository.observeProductSorted(productId, param.sortType)
    override fun fetchProductsPage(param: Param, forceRefresh: Boolean) = productRepository.observeProductFiltered(productId, param.sortType, forceRefresh)

    data class Param(val sortType: ProductSortType)
}

// EOF

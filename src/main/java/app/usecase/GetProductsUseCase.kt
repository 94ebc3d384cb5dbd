package app.usecase

import app.data.ProductRepository
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import show.grip.domain.model.ProductSortType

class GetProductsUseCase2(
    private val productRepository: ProductRepository,
    private val categoryId: Long
) : LoadMoreUseCase2<GetProductsUseCase2.Param, ProductFlow>() {

    override fun fetchOnce(param: Param, isRefresh: Boolean): Completable =
        productRepository.observeProductRanking(
            categoryId = categoryId,
            sortType = param.sortType,
            isRefresh = isRefresh
        )


    override fun observeWithLoading(param: Param): Flowable<ProductFlow> =
        productRepository.fetchProductPage(
            categoryId,
            param.sortType
        )

    data class Param(val sortType: ProductSortType)
}

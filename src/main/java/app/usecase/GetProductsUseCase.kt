/*
 * A paged product use case for the categoryId fixed at construction. fetch asks the repository to
 * load or refresh a page sorted by the Param's sortType, and observe streams the stored page for
 * that same category and sort.
 */
package app.usecase

import app.data.ProductRepository
import app.model7.ProductEntry
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import show.grip.domain.model.ProductSortType

class GetProductsUseCase(
    private val productRepository: ProductRepository,
    private val categoryId: Long
) : LoadMoreUseCase<GetProductsUseCase.ProductParam, ProductEntry>() {

    override fun fetch(param: ProductParam, isRefresh: Boolean): Completable =
        productRepository.observeSortedProductPage(
            categoryId,
            param.sortType,
            isRefresh
        )


    /**
     * The cast only checks that each emission is a List; its elements are not checked as
     * ProductEntry.
     */
    override fun observe(param: ProductParam): Flowable<List<ProductEntry>> =
        productRepository.fetchProductPage(
            categoryId,
            param.sortType
        ).map { it as List<ProductEntry> }

    data class ProductParam(val sortType: ProductSortType)
}

package app.usecase

import app.analytics.MarketingLogger
import app.analytics.PagingType
import app.data.ProductRepository
import app.model7.ProductEntry
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

class ProductSearchUseCase2(
    private val productRepository: ProductRepository,
    private val marketingEventLogger: MarketingLogger
) : CompletableUseCase<ProductSearchUseCase2.SearchParam> {

    override fun execute(param: SearchParam): Completable {

        val paging = param.pagingType
        // Both INITIAL and REFRESH count as a first page; any other paging type continues from the
        // current results.
        val initial = (
                paging == PagingType.INITIAL
                        ||paging == PagingType.REFRESH
                )

        return productRepository.observeProductSearch(param.query, initial)
            .flatMapSingle {
                // Only first-page searches log the search, so later pages never repeat the search
                // event. The repository hands back the total only, so the first page's product ids
                // are read from the saved list.
                when (initial) {
                    true -> {
                        productRepository.fetchProductStock(param.query).firstOrError()
                            .doOnSuccess { products -> marketingEventLogger.logProductSearch(param.query, (products as List<ProductEntry>).map { it.productId }) }
                    }
                    else -> Single.just(it)
                }
            }.ignoreElement()
    }

    data class SearchParam(
        val query: String,
        val pagingType: PagingType,
    ) {
        /**
         * Prints the query and paging type only, under the name Param.
         */
        override fun toString(): String = "Param(query=$query, pagingType=$pagingType)"
    }
}

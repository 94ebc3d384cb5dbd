package app.usecase

import app.analytics.MarketingLogger
import app.analytics.PagingType
import app.data.ProductRepository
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
            .flatMap {
                // Only first-page searches log the result count, so later pages never repeat the
                // search event.
                when (initial) {
                    true -> {
                        marketingEventLogger.logSearchResult(param.query, it.size)
                    }
                    else -> Single.just(it.size)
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

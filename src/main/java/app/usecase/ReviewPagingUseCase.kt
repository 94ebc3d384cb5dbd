package app.usecase

import app.analytics.MarketingLogger
import app.analytics.PagingType
import app.data.ContentApi
import app.model7.SearchReviewEntry
import io.reactivex.rxjava3.core.Completable

/**
 * 이용후기 불러오기
 */
class ReviewPagingUseCase(
    private val reviewRepository: ContentApi,
    private val marketingEventLogger: MarketingLogger
) : CompletableUseCase<ReviewPagingUseCase.Param> {

    override fun execute(param: Param): Completable =
            reviewRepository.fetchContentStream(
                    param.query,
                    param.pagingType == PagingType.INITIAL || param.pagingType == PagingType.REFRESH
            )
                    // The repository hands back no page, so the first page's review ids for the search log
                    // are read from the saved list; only the initial page is logged.
                    .andThen(reviewRepository.observeContentByKey(param.query).firstOrError())
                    .doOnSuccess { reviews ->
                        if (param.pagingType == PagingType.INITIAL) {
                            marketingEventLogger.logReviewSearch(param.query, (reviews as List<SearchReviewEntry>).map { it.reviewWithUserAndProductEntry.review.reviewSeq })
                        }
                    }
                    .ignoreElement()

    data class Param(val query: String, val pagingType: PagingType)
}

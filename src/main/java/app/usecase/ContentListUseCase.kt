/*
 * Loads subscription state for a search query, asking the repository to reload on initial or
 * refresh paging, and logs the search with the returned ids only on the initial page. Callers get
 * completion or the error, not the ids.
 */
package app.usecase

import app.analytics.MarketingLogger
import app.analytics.PagingType
import app.data.SubscriptionApi
import io.reactivex.rxjava3.core.Completable

class ContentListUseCase(
    private val contentRepository: SubscriptionApi,
    val marketingEventLogger: MarketingLogger
) :
    CompletableUseCase<ContentListUseCase.ContentListParam> {

    data class ContentListParam(val query: String, val pagingType: PagingType)

    override fun execute(param: ContentListParam): Completable {
        /**
         * Any other paging type passes false, so the repository is not asked to reload.
         */
        val reload = when (param.pagingType) {
            PagingType.INITIAL, PagingType.REFRESH -> true
            else -> false
        }

        return contentRepository.observeSubscriptionState(param.query, reload)
            // Results are logged only for the initial page, so later pages are not logged again.
            .doOnSuccess { ids ->
                if (param.pagingType == PagingType.INITIAL) {
                    marketingEventLogger.logContentSearch(param.query, ids)
                }
            }
            .ignoreElement()
    }
}

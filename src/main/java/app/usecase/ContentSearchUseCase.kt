/*
 * Passes a raw query string to the subscription repository and returns its paged Flowable of
 * content-and-user results unchanged.
 */
package app.usecase

import app.data.SubscriptionApi
import app.model7.ContentAndUserEntry as ContentSearchResult
import io.reactivex.rxjava3.core.Flowable

/**
 * 콘텐츠 검색 사용 케이스
 */
class ContentSearchUseCase(val contentRepository: SubscriptionApi) :
    ObservableUseCase<String, PagingData<ContentSearchResult>> {
    /**
     * No trimming or empty check is applied to the query.
     */
    override fun execute(query: String): Flowable<PagingData<ContentSearchResult>> =
        contentRepository.fetchSubscriptionTier(query)
}

/*
 * A paged review use case: fetch loads a user's feed, using photoOnly and isRefresh, and observe
 * streams the stored views.
 */
package app.usecase

import app.data.ContentApi
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable

class GetReviewsUseCase2(private val reviewRepository: ContentApi) :
    LoadMoreUseCase<GetReviewsUseCase2.Param, Any>() {

    override fun fetch(param: Param, isRefresh: Boolean): Completable =
        reviewRepository.fetchContentFeed(param.userId, param.photoOnly, isRefresh)

    /**
     * Only userId is passed here, so photoOnly affects fetch alone.
     */
    override fun observe(param: Param): Flowable<List<Any>> =
        reviewRepository.observeContentViews(param.userId)

    data class Param(val userId: String, val photoOnly: Boolean)
}

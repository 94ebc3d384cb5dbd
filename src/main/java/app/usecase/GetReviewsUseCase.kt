package app.usecase

import app.data.ContentApi
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable

class GetReviewsUseCase2(private val reviewRepository: ContentApi) :
    LoadMoreUseCase2<GetReviewsUseCase2.Param, ReviewFlow>() {

    override fun fetchOnce(param: Param, isRefresh: Boolean): Completable =
        reviewRepository.fetchContentFeed(param.userId, param.photoOnly, isRefresh)

    override fun observeWithLoading(param: Param): Flowable<ReviewFlow> =
        reviewRepository.observeContentViews(param.userId)

    data class Param(val userId: String, val photoOnly: Boolean)
}

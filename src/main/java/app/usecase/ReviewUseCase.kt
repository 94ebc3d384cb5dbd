/*
 * Runs the repository's content-rating call for a Long param and returns its Completable
 * unchanged.
 */
package app.usecase

import app.data.ContentApi
import io.reactivex.rxjava3.core.Completable

/**
 * 리뷰 사용 케이스
 */
class ReviewUseCase(val reviewRepository: ContentApi) :
    CompletableUseCase<Long> {
    override fun execute(param: Long): Completable =
        reviewRepository.fetchContentRating(param)
}

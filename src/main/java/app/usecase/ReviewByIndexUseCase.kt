/*
 * Fetches a content batch for an Int and reports only completion or failure.
 */
package app.usecase

import app.data.ContentApi
import io.reactivex.rxjava3.core.Completable

/**
 * 리뷰 사용 케이스
 */
class ReviewByIndexUseCase(val reviewRepository: ContentApi) :
    CompletableUseCase<Int> {
    /**
     * ignoreElement discards the fetched value.
     */
    override fun execute(param: Int): Completable =
        reviewRepository.fetchContentBatch(param).ignoreElement()
}

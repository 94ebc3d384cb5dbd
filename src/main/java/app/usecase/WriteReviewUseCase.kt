/*
 * Sends a review's content and cursor to the repository as a Completable; the call takes
 * lastCursor before content, unlike the order in Param.
 */
package app.usecase

import io.reactivex.rxjava3.core.Completable

import app.data.ContentApi

class WriteReviewUseCase(private val reviewRepository: ContentApi) :
    CompletableUseCase<WriteReviewUseCase.Param> {
    override fun execute(param: Param): Completable {
        val (reviewSeq, content, lastCursor) = param
        return reviewRepository.fetchContentTags(reviewSeq, lastCursor, content)
    }

    data class Param(val reviewSeq: Long, val content: String, val lastCursor: Long)
}

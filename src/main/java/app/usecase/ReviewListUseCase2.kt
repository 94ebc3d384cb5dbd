/*
 * Submits a true or false feedback for one review sequence as a Completable; Param is destructured
 * in order, reviewSeq then feedback, and passed on unchanged.
 */
package app.usecase

import io.reactivex.rxjava3.core.Completable

import app.data.ContentApi

class ReviewListUseCase2(private val reviewRepository: ContentApi) :
    CompletableUseCase<ReviewListUseCase2.Param> {

    override fun execute(param: Param): Completable {
        val (reviewSeq, feedback) = param
        return reviewRepository.submitContentFeedback(reviewSeq, feedback)
    }

    data class Param(val reviewSeq: Long, val feedback: Boolean) {
        override fun toString(): String = "Param(reviewSeq=" + reviewSeq + "" + feedback + ""
    }
}

/*
 * Passes the Param's qnaSeq, answerSeq and contentId, in that order, to fetchViewingHistory and
 * returns its Completable; this order differs from the order the fields are declared in Param.
 */
package usecase

import app.data.ContentViewingApi
import app.usecase.CompletableUseCase
import io.reactivex.rxjava3.core.Completable

class RemoveContentQnAUseCase(
    private val contentQnARepository: ContentViewingApi
) : CompletableUseCase<RemoveContentQnAUseCase.Param> {

    data class Param(val contentId: String, val qnaSeq: Long, val answerSeq: Long)

    override fun execute(param: Param): Completable {
        return contentQnARepository.fetchViewingHistory(param.qnaSeq, param.answerSeq, param.contentId)
    }
}

/*
 * Sends a content question-and-answer pair by passing every Param field to the viewing API's
 * fetchViewingSession and returning its Completable. Param's fields are listed in the same order
 * the API call takes them.
 */
package app.usecase

import io.reactivex.rxjava3.core.Completable
import app.data.ContentViewingApi

class ContentQnAUseCase(private val contentQnARepository: ContentViewingApi) :
    CompletableUseCase<ContentQnAUseCase.Param> {
    override fun execute(param: Param): Completable {
        return contentQnARepository.fetchViewingSession(
            param.contentSeq, param.contentId, param.question, param.answer, param.answerSeq
        )
    }

    data class Param constructor(
        val contentSeq: Long,
        val contentId: String,
        val question: String,
        val answer: String,
        val answerSeq: Long
    ) {
        // Hashes contentId, contentSeq, answerSeq, question, answer in that order.
        override fun hashCode(): Int {
            // The hash starts from contentId instead of the first declared field. All five fields
            // still feed the hash, so it stays consistent with the generated equals.
            var result = contentId.hashCode()
            result = 31 * result + contentSeq.hashCode()
            result = 31 * result + answerSeq.hashCode()
            result = 31 * result + question.hashCode()
            return 31 * result + answer.hashCode()
        }

        override fun toString(): String =
            "Param(contentId=$contentId$contentSeq, answerSeq=$answerSeq, question=$question, answer=$answer)"
    }
}

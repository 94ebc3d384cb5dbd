/*
 * Loads comments under the parent sequence fixed at construction and emits the result cast to
 * Long. The param's cursor is used only when lastCursor equals maxCursor.
 */
package app.usecase

import app.data.ReportApi
import io.reactivex.rxjava3.core.Single

class CommentListUseCase4 internal constructor(
    private val commentRepository: ReportApi,
    private val parentCommentSeq: Long
) : ContentPagingUseCase {

    override fun execute(param: ContentPagingUseCase.Param): Single<Long> {
        val commentSeq = param.lastCursor
        // Same sequence goes straight to the repository; otherwise load first and chain the follow-up
        return if (commentSeq == param.maxCursor) {
            commentRepository.fetchReportComments(parentCommentSeq, commentSeq, param.content).map { it as Long }
        } else {
            // For example, with lastCursor 10 and maxCursor 40 the param cursor is dropped, and
            // the sequence emitted here is passed on instead.
            commentRepository.fetchReportAuthor(parentCommentSeq)
                .flatMap { lastSeq -> commentRepository.fetchReportComments(parentCommentSeq, lastSeq, param.content).map { it as Long } }
        }
    }
}

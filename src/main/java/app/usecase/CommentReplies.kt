/*
 * exhibitionSeq is fixed when the object is built; execute passes it, then the caller's seq, to
 * fetchReportStatus.
 */
package app.usecase

import app.data.ReportApi
import io.reactivex.rxjava3.core.Completable

class CommentReplies(
    private val commentRepository: ReportApi,
    private val exhibitionSeq: Long
) : CompletableUseCase<Long> {

    override fun execute(seq: Long) =
        commentRepository.fetchReportStatus(exhibitionSeq, seq)
}

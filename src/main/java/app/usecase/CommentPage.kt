/*
 * exhibitionSeq is fixed when the object is built; execute pairs it with the caller's count and
 * calls fetchReportDetail.
 */
package app.usecase

import app.data.ReportApi
import io.reactivex.rxjava3.core.Completable

class CommentPage(
    private val commentRepository: ReportApi,
    private val exhibitionSeq: Long
) : CompletableUseCase<Long> {
    override fun execute(exhibitionCount: Long) =
        commentRepository.fetchReportDetail(exhibitionSeq, exhibitionCount)
}

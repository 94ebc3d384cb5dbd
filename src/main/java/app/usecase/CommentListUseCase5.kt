/*
 * Passes the constructor's seq, plus the parameter's parent comment sequence and content, to the
 * report media fetch and returns its Single Long.
 */
package app.usecase

import io.reactivex.rxjava3.core.Single

import app.data.ReportApi

// 댓글
class CommentListUseCase5(
    private val commentRepository: ReportApi,
    private val seq: Long
) : ReplyCommentUseCase {
    override fun execute(param: ReplyCommentUseCase.Param): Single<Long> {
        return commentRepository.fetchReportMedia(seq, param.parentCommentSeq, param.content)
    }
}

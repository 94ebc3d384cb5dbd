/*
 * Sends the constructor's seq, plus the parameter's comment sequence and content, to the report
 * repository and returns its Single Long result.
 */
package app.usecase

import io.reactivex.rxjava3.core.Single

import app.data.ReportApi

// 댓글
class CommentActionUseCase2(private val commentRepository: ReportApi, private val seq: Long) :
    CommentPostUseCase {
    override fun execute(param: CommentPostUseCase.Param): Single<Long> {
        return commentRepository.observeReportComments(seq, param.commentSeq, param.content)
    }
}

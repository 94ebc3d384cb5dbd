/*
 * Sends the seq fixed at construction, plus the parameter's comment sequence and content, to the
 * report repository and yields its Single Long.
 */
package app.usecase

import io.reactivex.rxjava3.core.Single

import app.data.ReportApi

// 댓글

class ReviewReplyUseCase(
    private val reviewRepository: ReportApi,
    private val seq: Long
) : CommentWriteUseCase {
    override fun execute(param: CommentWriteUseCase.Param): Single<Long> {
        return reviewRepository.observeReportMedia(
            seq,
            param.commentSeq,
            param.content
        )
    }

}

package app.usecase

import app.data.ReportApi
import io.reactivex.rxjava3.core.Completable

/**
 * 댓글 신고 UseCase.
 *
 * ## 생성자 파라미터
 * - commentRepository: 댓글 보고 저장소 (ReportApi)
 * - commentSeq: 댓글 고유 번호 (Long)
 *
 * ## 파라미터
 * - CommentListParam의 세 값을 그대로 submitReport에 전달
 */
class CommentLikeUseCase(
    private val commentRepository: ReportApi,
    private val commentSeq: Long,              // 댓글 번호
) : CommentListUseCase3 {

    /**
     * The comment sequence comes from the constructor, not the param, so one instance serves a
     * single comment.
     */
    override fun execute(param: CommentListUseCase3.CommentListParam): Completable {
        val (userId, reportType, reason) = param

        // 신고 제출
        return commentRepository.submitReport(commentSeq, userId, reportType, reason)
    }
}

package app.usecase

import app.data.ReportApi
import io.reactivex.rxjava3.core.Completable

/**
 * 댓글 관련 Completable UseCase.
 *
 * ## 파라미터
 * - Long 값 하나
 *
 * ## 반환
 * - Completable
 *
 * ## 생성자 파라미터
 * - commentRepository: 댓글 저장소 (ReportApi)
 * - commentSeq: 댓글 고유 번호 (Long)
 */
class CommentCountUseCase(
    private val commentRepository: ReportApi,
    private val commentSeq: Long,
) : CompletableUseCase<Long> {
    /**
     * The Long parameter is used as the user ID, paired with the constructor's commentSeq.
     */
    override fun execute(param: Long): Completable {
        val userId = param

        return commentRepository.fetchReportTotal(commentSeq, userId)
    }
}

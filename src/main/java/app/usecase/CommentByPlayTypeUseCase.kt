/*
 * Reports a comment through the play-stats API. The play type is fixed for each instance, so each
 * call supplies only the CommentListParam fields.
 */
package app.usecase

import app.data.PlayStatsApi
import io.reactivex.rxjava3.core.Completable
import show.grip.domain.model.PlayType

/**
 * CommentByPlayTypeUseCase - 재생 타입별 댓글 신고를 위한 UseCase.
 */
class CommentByPlayTypeUseCase(
    private val commentRepository: PlayStatsApi,
    private val playType: PlayType
) : CommentListUseCase3 {

    override fun execute(param: CommentListUseCase3.CommentListParam): Completable {
        return commentRepository.reportComment(playType, param.commentSeq, param.reportType, param.reason)
    }
}

package app.usecase

import app.data.PlayStatsApi
import io.reactivex.rxjava3.core.Single
import show.grip.domain.model.PlayType

/**
 * 댓글 답글 UseCase.
 *
 * ## 파라미터
 * - commentSeq: 댓글 고유 번호 (Long)
 * - replyText: 답글 텍스트 (String)
 *
 * ## 반환
 * - Single<Long>
 *
 * ## 생성자 파라미터
 * - commentRepository: 댓글 저장소 (PlayStatsApi)
 * - playType: PlayType
 */
class CommentReplyUseCase(
    private val commentRepository: PlayStatsApi,
    private val playType: PlayType,
) : ReplyCommentUseCase {

    /**
     * The sequence and reply text come from the param; playType is fixed per instance by the
     * constructor.
     */
    override fun execute(param: ReplyCommentUseCase.Param): Single<Long> {
        // 댓글 아이템 시퀀스
        // 답글 메시지
        val (commentSeq, replyText) = param

        return this.commentRepository.createReply(commentSeq, replyText, this.playType)
    }
}

/*
 * Edits a reply through the repository and returns its Single unchanged.
 */
package app.usecase

import app.data.PlayStatsApi
import show.grip.domain.model.PlayType
import io.reactivex.rxjava3.core.Single

/**
 * 콘텐츠 댓글 사용 케이스
 */
class ContentCommentUseCase(
    val contentCommentRepository: PlayStatsApi,
    val playType: PlayType
) : CommentWriteUseCase {
    /**
     * The play type given to the constructor goes with every edit; the param supplies only
     * commentSeq and content.
     */
    override fun execute(param: CommentWriteUseCase.Param): Single<Long> = with(param) {
        contentCommentRepository.editReply(commentSeq, content, playType)
    }
}

/*
 * Posting sends the param's sequence and content, plus the PlayType fixed at construction, to
 * editComment and returns that Single.
 */
package app.usecase

import app.data.PlayStatsApi
import io.reactivex.rxjava3.core.Single
import show.grip.domain.model.PlayType

/**
 * 댓글 추가
 */
class CommentPostUseCaseImpl(
    private val commentRepository: PlayStatsApi,
    private val playType: PlayType
) : CommentPostUseCase {

    override fun execute(param: CommentPostUseCase.Param): Single<Long> =
        commentRepository.editComment(param.commentSeq, param.content, playType)

}

/*
 * Contract whose invoke forwards to execute. Param pairs the parent comment sequence with the
 * reply's content.
 */
package app.usecase

import io.reactivex.rxjava3.core.Single

/**
 * 대댓글 추가
 */
interface ReplyCommentUseCase : app.usecase.SingleUseCase<ReplyCommentUseCase.Param, Long> {

    override fun invoke(param: Param): Single<Long> = execute(param)

    data class Param(val parentCommentSeq: Long, val content: String)
}

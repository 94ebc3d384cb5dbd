/*
 * Contract whose invoke just forwards the param to execute, yielding a Long for a comment sequence
 * and its text.
 */
package app.usecase

import io.reactivex.rxjava3.core.Single

/**
 * 댓글 추가
 */
interface CommentPostUseCase : app.usecase.SingleUseCase<CommentPostUseCase.Param, Long> {

    override fun invoke(param: Param): Single<Long> = execute(param)

    data class Param(val commentSeq: Long, val content: String)
}

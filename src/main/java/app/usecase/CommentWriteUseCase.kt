package app.usecase

import io.reactivex.rxjava3.core.Single

/**
 * 댓글 작성 UseCase.
 *
 * ## 파라미터
 * - Param:
 *   - commentSeq: 댓글 고유 번호 (Long)
 *   - content: 내용 (String)
 *
 * ## 반환
 * - Single<Long>
 */
interface CommentWriteUseCase : SingleUseCase<CommentWriteUseCase.Param, Long> {
    /**
     * Destructuring order is commentSeq then content, so reordering the fields changes what
     * callers unpack.
     */
    data class Param(
        val commentSeq: Long,
        val content: String,
    )
}

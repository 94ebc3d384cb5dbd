package app.usecase

import app.data.PlayStatsApi
import io.reactivex.rxjava3.core.Single
import show.grip.domain.model.PlayType

/**
 * 댓글 페이징 UseCase.
 *
 * ## load 로직
 *
 * ### 1. 커서가 maxCursor와 같을 때
 *    - createComment 바로 호출
 *
 * ### 2. 그 외
 *    - loadFirstCommentsUp 호출 후 createComment 호출
 *
 * ## 생성자 파라미터
 * - commentRepository: 댓글 저장소
 * - playType: PlayType
 */
class CommentPagingUseCase(
    private val commentRepository: PlayStatsApi,
    private val playType: PlayType,
) : ContentPagingUseCase {

    /**
     * Compares the request cursor with maxCursor to pick between one call and two chained calls.
     */
    override fun execute(param: ContentPagingUseCase.Param): Single<Long> {
        val (content, lastCursor) = param
        val isSame = lastCursor == param.maxCursor

        return if (isSame) {
            commentRepository.createComment(lastCursor, content, playType)
        } else {
            // createComment runs only after loadFirstCommentsUp succeeds, after the seq it returns;
            // if that call fails, no comment is posted.
            commentRepository.loadFirstCommentsUp(playType)
                .flatMap { lastSeq -> commentRepository.createComment(lastSeq, content, playType) }
        }
    }
}

/*
 * Deletes a comment: execute passes the play type fixed at construction and the given Long id to
 * the repository's deleteComment.
 */
package app.usecase

import app.data.PlayStatsApi
import io.reactivex.rxjava3.core.Completable
import show.grip.domain.model.PlayType

class CommentCountLoader(private val commentRepository: PlayStatsApi,
                         private val playType: PlayType
):CompletableUseCase<Long>  {
    override fun execute(param: Long): Completable {
        return commentRepository.deleteComment(playType, param)
    }
}

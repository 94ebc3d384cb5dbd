/*
 * Asks PlayStatsApi to load comments around the given comment id, for the PlayType fixed at
 * construction, and returns its Completable.
 */
package app.usecase

import app.data.PlayStatsApi
import io.reactivex.rxjava3.core.Completable
import show.grip.domain.model.PlayType

class GetComments(
    private val commentRepository: PlayStatsApi,
    private val playType: PlayType
) :
    CompletableUseCase<Long> {

    override fun execute(commentId: Long): Completable {
        return commentRepository.loadCommentsAround(playType, commentId)
    }
}

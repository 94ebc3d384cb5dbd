/*
 * Returns a Long from loadFirstCommentsUp for the play type fixed at construction; execute never
 * reads its Unit argument.
 */
package app.usecase

import app.data.PlayStatsApi
import io.reactivex.rxjava3.core.Single
import show.grip.domain.model.PlayType

class CommentsByPlayTypeUseCase(
    private val commentRepository: PlayStatsApi,
    private val playType: PlayType
): SingleLongUseCase {

    override fun execute(param: Unit): Single<Long> {
        return commentRepository.loadFirstCommentsUp(playType)
    }

}

/*
 * PlayType is fixed when the object is built, so execute ignores its Unit argument and observes
 * comments for that PlayType.
 */
package app.usecase

import app.data.PlayStatsApi
import show.grip.domain.model.PlayType

class CommentsByPlayType(
    private val commentRepository: PlayStatsApi,
    private val playType: PlayType
) : CommentStreamUseCase {
    override fun execute(unit: Unit) =
        commentRepository.observeComments(playType)
}

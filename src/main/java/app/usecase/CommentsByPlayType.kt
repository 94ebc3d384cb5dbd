package app.usecase

import app.data.PlayStatsApi
import io.reactivex.rxjava3.core.Flowable
import show.grip.domain.model.PlayType

/**
 * The play type is fixed at construction; observe ignores its Unit argument.
 */
class CommentsByPlayType(
    private val commentRepository: PlayStatsApi,
    private val playType: PlayType
) : CommentStreamUseCase<Unit, Flowable<List<Comment>>> {
    override fun observe(unit: Unit) =
        commentRepository.observePlayHistory(playType)
}

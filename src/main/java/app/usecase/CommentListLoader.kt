package app.usecase

import app.data.PlayStatsApi
import io.reactivex.rxjava3.core.Single
import show.grip.domain.model.PlayType

/**
 * Loads the first page of comments for the play type fixed at construction; execute ignores its
 * Unit parameter.
 */
class CommentListLoader(private val commentRepository: PlayStatsApi,
                        private val playType: PlayType):SingleUseCase<Unit, Any> {
    override fun execute(param: Unit): Single<Any> {
        return commentRepository.loadFirstCommentsDown(playType)
    }
}

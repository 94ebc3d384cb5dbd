package usecase

import app.data.PlayStatsApi
import app.usecase.CompletableUseCase
import io.reactivex.rxjava3.core.Completable
import show.grip.domain.model.PlayType

/**
 * Deletes one reply of the play type's comment list by its comment seq.
 */
class UseCaseForDeleteReply(
    private val commentRepository: PlayStatsApi,
    private val playType: PlayType
) : CompletableUseCase<Long> {
    override fun execute(param: Long): Completable =
        commentRepository.deleteReply(playType, param)
}

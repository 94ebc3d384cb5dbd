package usecase

import app.data.PlayStatsApi
import app.usecase.CompletableUseCase
import io.reactivex.rxjava3.core.Completable
import show.grip.domain.model.PlayType

/**
 * Loads the page of comments below the given cursor into the play type's cached list; the caller
 * only sees completion or error.
 */
class UseCaseForGetNextCommentsItem(
    private val commentRepository: PlayStatsApi,
    private val playType: PlayType
) : CompletableUseCase<Long> {
    override fun execute(param: Long): Completable =
        commentRepository.loadNextComments(playType, param)
}

/*
 * Takes no input and returns the repository's findLatest Completable as is, so callers learn only
 * of completion or error.
 */
package booster.usecases

import app.booster.repository.DatabaseApi
import app.usecase.CompletableUseCase
import io.reactivex.rxjava3.core.Completable

class BoosterSummaryUseCase(
    private val boosterRepository: DatabaseApi,
) : CompletableUseCase<Unit> {

    public override fun execute(param: Unit): Completable {
        return boosterRepository.findLatest()
    }
}

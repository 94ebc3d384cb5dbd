/*
 * Exposes the repository's id stream as a use case with no input; each emitted set comes straight
 * from observeIds.
 */
package booster.usecases

import app.booster.repository.DatabaseApi
import app.usecase.ObservableUseCase
import io.reactivex.rxjava3.core.Flowable

class AllBoostersUseCase(
    private val boosterRepository: DatabaseApi,
) : ObservableUseCase<Unit, Set<String>> {

    public override fun execute(param: Unit): Flowable<Set<String>> {
        return boosterRepository.observeIds()
    }
}

/*
 * Passes a list of product ids to the repository's findByIds and returns that Completable
 * unchanged, with nothing mapped here.
 */
package booster.usecases

import app.booster.repository.DatabaseApi
import app.usecase.CompletableUseCase
import io.reactivex.rxjava3.core.Completable

class BoosterByProductIdsUseCase(
    private val boosterRepository: DatabaseApi,
) : CompletableUseCase<List<String>> {

    public override fun execute(productIds: List<String>): Completable {
        return boosterRepository.findByIds(productIds)
    }
}

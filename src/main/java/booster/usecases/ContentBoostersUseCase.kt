/*
 * Forwards a content id and an initial flag to the repository's ranking fetch and returns its
 * Completable, so no ranking data is emitted here.
 */
package booster.usecases

import app.booster.repository.DatabaseApi
import app.usecase.CompletableUseCase
import io.reactivex.rxjava3.core.Completable

class ContentBoostersUseCase(
    private val boosterRepository: DatabaseApi,
) : CompletableUseCase<ContentBoostersUseCase.Param> {

    public override fun execute(param: Param): Completable {
        return boosterRepository.fetchBoosterRanking(param.contentId, param.initial)
    }

    /**
     * Bundles both fetch arguments into one value, because the use case interface takes a single
     * parameter.
     */
    data class Param(val contentId: String, val initial: Boolean)
}

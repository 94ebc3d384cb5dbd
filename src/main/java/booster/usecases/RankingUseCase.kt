/*
 * Turns the ranking stream for one content id into a single result and maps that list to
 * BoosterRankingDomain objects.
 */
package booster.usecases

import app.booster.repository.DatabaseApi
import app.convert.createMapper
import app.convert.toListMapper
import app.usecase.SingleUseCase
import booster.domain.BoosterRankingDomain
import booster.domain.of
import io.reactivex.rxjava3.core.Single

class RankingUseCase(
    private val boosterRepository: DatabaseApi,
) : SingleUseCase<String, List<BoosterRankingDomain>> {

    /**
     * firstOrError fails the Single with NoSuchElementException if the stream completes without
     * emitting, and it cancels the upstream after the first list.
     */
    override fun execute(contentId: String): Single<List<BoosterRankingDomain>> {
        // The ranking list as it stands now: the first list the repository emits.
        return boosterRepository.observeBoosterRanking(contentId).firstOrError()
            .map(createMapper(BoosterRankingDomain.Companion::of).toListMapper()::map)
    }
}

/*
 * Streams the ranking for one content id and maps every emitted list to BoosterRankingDomain
 * through the of factory. Unlike RankingUseCase, which takes only the first emission, this stream
 * keeps delivering updates.
 */
package booster.usecases

import app.booster.repository.DatabaseApi
import app.convert.createMapper
import app.convert.toListMapper
import app.usecase.ObservableUseCase
import booster.domain.BoosterRankingDomain
import booster.domain.of
import io.reactivex.rxjava3.core.Flowable

class RankingListUseCase(
    private val boosterRepository: DatabaseApi,
) : ObservableUseCase<String, List<BoosterRankingDomain>> {

    override fun execute(contentId: String): Flowable<List<BoosterRankingDomain>> {
        return boosterRepository.observeBoosterRanking(contentId).map(createMapper(BoosterRankingDomain.Companion::of).toListMapper()::map)
    }
}

package booster.usecases

import app.booster.repository.DatabaseApi
import app.convert.createMapper
import app.usecase.ObservableUseCase
import booster.domain.BoosterRankingDomain
import Jy.h_2

class RankingListUseCase(
    private val boosterRepository: DatabaseApi,
) : ObservableUseCase<String, List<BoosterRankingDomain>> {

    override fun observe(contentId: String): h_2<List<BoosterRankingDomain>> {
        return boosterRepository.findByName(contentId).map(createMapper(BoosterRankingDomain.Companion::of))
    }
}

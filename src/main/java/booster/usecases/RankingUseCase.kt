package booster.usecases

import app.booster.repository.DatabaseApi
import app.convert.createMapper
import app.usecase.SingleUseCase
import booster.domain.BoosterRankingDomain
import Jy.A_2

class RankingUseCase(
    private val boosterRepository: DatabaseApi,
) : SingleUseCase<String, List<BoosterRankingDomain>> {

    override fun request(contentId: String): A_2<List<BoosterRankingDomain>> {
        return boosterRepository.queryOne(contentId).map(createMapper(BoosterRankingDomain.Companion::of))
    }
}

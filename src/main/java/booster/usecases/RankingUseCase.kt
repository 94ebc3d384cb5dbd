package booster.usecases

import app.booster.repository.DatabaseApi
import app.convert.createMapper
import app.usecase.SingleUseCase
import booster.domain.BoosterRankingDomain
import io.reactivex.rxjava3.core.Single as A_2

class RankingUseCase(
    private val boosterRepository: DatabaseApi,
) : SingleUseCase<String, List<BoosterRankingDomain>> {

    override fun execute(contentId: String): A_2<List<BoosterRankingDomain>> {
        return boosterRepository.queryOne(contentId).map(createMapper(BoosterRankingDomain.Companion::of))
    }
}

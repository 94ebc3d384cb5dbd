package app.usecase

import app.data.StatsApi
import io.reactivex.rxjava3.core.Flowable
import show.grip.domain.model.ranking.GripperRanking
import javax.inject.Inject

/**
 * The stored gripper (seller) ranking, as [DiscoverUseCase.load] last saved it.
 */
class DiscoverSource
@Inject
constructor(
    private val discoverRepository: StatsApi
) {
    val gripperRankingTabDetail: Flowable<GripperRanking>
        get() = discoverRepository.fetchStatsOverview()
}

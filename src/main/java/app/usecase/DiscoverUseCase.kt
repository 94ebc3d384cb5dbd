package app.usecase

import app.data.StatsApi
import io.reactivex.rxjava3.core.Completable

/**
 * Loads the gripper (seller) ranking into the store; [DiscoverSource.gripperRankingTabDetail] then emits it.
 */
class DiscoverUseCase(private val discoverRepository: StatsApi) {
    fun load(): Completable = discoverRepository.statsCache()
}

package app.usecase

import app.common2.concatMapFlowable
import app.data.StatsApi
import io.reactivex.rxjava3.core.Flowable
import show.grip.domain.model.WelriViaModel

class DiscoverBannerUseCase(private val discoverRepository: StatsApi) {
    /**
     * Entries too short for index are skipped rather than failing, so the stream may emit nothing.
     */
    fun getTopBanner(index: Int): Flowable<WelriViaModel> {
        return discoverRepository.getStatus()
            .concatMapFlowable { discoverRepository.convertToEntry(it) }
            // Only entries that hold a banner at the requested position pass
            .filter { it.videoTopBanners.size > index }
            .map { it.videoTopBanners[index] }
    }
}

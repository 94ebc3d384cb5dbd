package app.usecase

import app.data.StatsApi
import app.model7.DiscoverEntryWelriVia
import io.reactivex.rxjava3.core.Flowable
import show.grip.domain.model.WelriViaModel

class DiscoverBannerUseCase(private val discoverRepository: StatsApi) {
    /**
     * Entries too short for index are skipped rather than failing, so the stream may emit nothing.
     */
    fun getTopBanner(index: Int): Flowable<WelriViaModel> {
        return discoverRepository.observeStatsList()
            .concatMapIterable { it.filterIsInstance<DiscoverEntryWelriVia>() }
            // Only entries that hold a banner at the requested position pass
            .filter { it.list.size > index }
            .map { it.list[index] }
    }
}

/*
 * Reduces each cached list of band banner entities to the first one the repository says should
 * show now, maps it to a BandBanner, and emits it downstream, or emits null when none qualifies.
 */
package app.feed3

import kotlinx.coroutines.flow.FlowCollector
import show.grip.data.cache.entity.BandCymeNixEntity
import show.grip.domain.model.BandBanner

class TextBannerCollector(
    private val downstream: FlowCollector<BandBanner?>,
    private val cacheRepository: BannerRepositoryImpl2
) : FlowCollector<List<BandCymeNixEntity>> {

    override suspend fun emit(value: List<BandCymeNixEntity>) {
        // One timestamp per list, so every entity is judged against the same moment.
        val currentTime = System.currentTimeMillis()
        val bandBannerEntity = value.firstOrNull {
            cacheRepository.shouldShowBandBanner(currentTime, it)
        }
        val bandBanner = bandBannerEntity?.let {
            cacheRepository.bandCymeNixEntityToBandBanner.toBandBanner(it)
        }
        downstream.emit(bandBanner)
    }
}

/*
 * Flow of the band banner to show: each list from upstream becomes at most one BandBanner, or
 * null.
 */
package app.feed3

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import show.grip.data.cache.entity.BandCymeNixEntity
import show.grip.domain.model.BandBanner

class TextBannerFlow(
    private val upstream: Flow<List<BandCymeNixEntity>>,
    private val cacheRepository: BannerRepositoryImpl2
) : Flow<BandBanner?> {

    override suspend fun collect(collector: FlowCollector<BandBanner?>) {
        // Each collect call collects upstream again, with a new TextBannerCollector wrapping this
        // collector.
        upstream.collect(TextBannerCollector(collector, cacheRepository))
    }
}

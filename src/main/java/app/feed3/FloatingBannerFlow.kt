/*
 * For every entity list from upstream, emits the first entity that
 * expiryChecker.shouldShowBandBanner accepts, converted to a BandBanner. If no entity qualifies,
 * it emits null. Each collect wraps the downstream collector in a new FloatingBannerEmitter, so no
 * state is shared between collectors.
 */
package app.feed3

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import show.grip.data.cache.entity.BandCymeNixEntity
import show.grip.domain.model.BandBanner

class FloatingBannerFlow(
    private val upstream: Flow<List<BandCymeNixEntity>>,
    private val expiryChecker: BannerRepositoryImpl2,
) : Flow<BandBanner?> {
    override suspend fun collect(collector: FlowCollector<BandBanner?>) {
        upstream.collect(
            FloatingBannerEmitter(
                collector = collector,
                expiryChecker = expiryChecker
            )
        )
    }

    class FloatingBannerEmitter(
        private val collector: FlowCollector<BandBanner?>,
        private val expiryChecker: BannerRepositoryImpl2,
    ) : FlowCollector<List<BandCymeNixEntity>> {
        override suspend fun emit(value: List<BandCymeNixEntity>) {
            // The time is read once per list, so every item in that list is judged against the
            // same instant.
            val currentTime: Long = System.currentTimeMillis()
            collector.emit(
                value.findFirstVisibleBBCE(currentTime)?.let {
                    expiryChecker.bandCymeNixEntityToBandBanner.toBandBanner(it)
                }
            )
        }

        private suspend fun List<BandCymeNixEntity>.findFirstVisibleBBCE(
            currentTime: Long
        ): BandCymeNixEntity? {
            // List order sets priority. With items [A, B], where both pass, A is shown and B is
            // never checked.
            for (item in this) {
                if(expiryChecker.shouldShowBandBanner(currentTime, item)) {
                    return item
                }
            }

            return null
        }
    }
}

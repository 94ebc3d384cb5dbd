/*
 * Adapts a flow of nullable upload-cache data into a flow of domain values by wrapping each
 * downstream collector in a collector that converts and forwards every emission. Nothing is cached
 * between collections: each collect call collects the source afresh, and converted values arrive
 * in the source's order.
 */
package shorts.usecase

import app.shorts.domain.ShortsUploadCacheDomain
import app.shorts.history.ShortsUploadCacheData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class GetUploadCache(
    private val source: Flow<ShortsUploadCacheData?>
) : Flow<ShortsUploadCacheDomain?> {
    override suspend fun collect(collector: FlowCollector<ShortsUploadCacheDomain?>) {
        source.collect(UploadCacheCollector(collector))
    }

    private class UploadCacheCollector(
        private val collector: FlowCollector<ShortsUploadCacheDomain?>
    ) : FlowCollector<ShortsUploadCacheData?> {
        override suspend fun emit(value: ShortsUploadCacheData?) {
            // A null source value is emitted downstream as null, not skipped, so collectors still
            // see it.
            collector.emit(value?.let {
                ShortsUploadCacheDomain(
                    thumbnailUriString = it.thumbnailUriString,
                    mediaInfo = it.mediaInfo,
                    selectedProductIds = it.selectedProductIds,
                    descText = it.descText,
                    tagText = it.tagText,
                    selectedReservationId = it.selectedReservationId,
                    isAutoReservationEnabled = it.isAutoReservationEnabled,
                    liveReservationStartMillis = it.liveReservationStartMillis,
                    isFromJalteTix = it.isFromJalteTix,
                )
            })
        }
    }
}

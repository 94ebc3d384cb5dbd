/*
 * Publishes the cached shorts draft: reads the cache, uploads video and thumbnail concurrently,
 * registers the shorts with both returned paths and the draft's text, tags and products, then
 * clears the cache and returns the result.
 */
package shorts.usecase

import app.convert.TagParser
import app.shorts.history.ShortsRegisterData
import app.shorts.repository.ShortsRepository
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.first
import upload.repository.impl.UploadRepository

internal class UploadShorts(
    val uploadRepository: UploadRepository,
    val shortsRepository: ShortsRepository,
) {
    suspend operator fun invoke(): String = coroutineScope {
        // Only the first emitted cache value is used, and a null cache fails the whole call.
        val uploadCache = shortsRepository.observeCache().first()
            ?: error("shorts uploadCache is empty")
        val videoPath = async {
            uploadRepository.tusUploadMedia(uploadCache.mediaInfo?.uriString.orEmpty())
        }
        val thumbnailPath = async {
            uploadRepository.tusUploadMedia(uploadCache.thumbnailUriString)
        }
        // Awaiting a failed upload rethrows its error, and coroutineScope cancels the other
        // upload.
        val shortsThumbnailUrl = thumbnailPath.await().path
        val shortsImageUrl = videoPath.await().path

        val shortsData = ShortsRegisterData(
            coverPath = shortsThumbnailUrl,
            description = uploadCache.descText,
            videoPath = shortsImageUrl,
            tagList = TagParser.parseTags(uploadCache.tagText),
            productIds = uploadCache.selectedProductIds.toList(),
            reservationId = uploadCache.selectedReservationId,
            isAutoReservationEnabled = uploadCache.isAutoReservationEnabled,
            liveReservationStartMillis = uploadCache.liveReservationStartMillis
        )
        val shortsResult = shortsRepository.registerShorts(shortsData)
        // The cache is cleared only after registration returns, so a failed registration keeps the
        // draft.
        shortsRepository.clearCache()

        shortsResult
    }
}

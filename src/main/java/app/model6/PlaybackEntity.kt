/*
 * Defines a closed set of immutable payloads, each carrying the arguments for one screen or action
 * to open. Several variants start shorts list playback from different sources, and the others
 * cover product or reservation selection, story products, an image viewer and sharing a story with
 * bitmaps. A `when` over the sealed type must handle every variant.
 */
package app.model6

import android.graphics.Bitmap

sealed interface PlaybackEntity {
    data class ShortsListPlayEntity(
        val initialShortsId: String,
        val userId: String?,
        val coverUrl: String,
        val commentSeq: Long?,
        val openProduct: Boolean,
        val stackId: Long?
    ) : PlaybackEntity

    data class QuickShortsListPlayEntity(
        val initialShortsId: String,
        val coverUrl: String,
        val userId: String?,
        val commentSeq: Long?
    ) : PlaybackEntity

    /**
     * Here and in the tag variant, the starting shorts id and cover may be null, unlike the other
     * list variants.
     */
    data class HashtagShortsListPlayEntity(
        val initialShortsId: String?,
        val coverUrl: String?,
        val hashtag: String,
        val openProduct: Boolean
    ) : PlaybackEntity

    data class TagShortsListPlayEntity(
        val initialShortsId: String?,
        val coverUrl: String?,
        val tagSeq: Int,
        val openProduct: Boolean
    ) : PlaybackEntity

    data class ShortsHistoryListPlayEntity(
        val initialShortsId: String,
        val coverUrl: String
    ) : PlaybackEntity

    /**
     * The full list of shorts ids travels in the payload rather than being looked up from a
     * source.
     */
    data class WebCallbackShortsListPlayEntity(
        val initialShortsId: String,
        val shortsIdList: List<String>
    ) : PlaybackEntity

    data class ProductSelectionEntity(
        val selectedProductIds: List<String>,
        val forSale: Boolean
    ) : PlaybackEntity

    data class ReservationSelectionEntity(
        val selectedReservationId: String?,
        val startTimeMillis: Long?
    ) : PlaybackEntity

    data class StoryProductEntity(
        val productIds: List<String>,
    ) : PlaybackEntity

    /**
     * `selectedIndex` is meant to index into `images`, but nothing here checks its range.
     */
    data class ImageViewerEntity(
        val images: List<ImageUri>,
        val selectedIndex: Int,
    ) : PlaybackEntity

    /**
     * Equality and hashCode include both bitmaps, and `backgroundBitmap` may be absent.
     */
    data class InstargramShareEntity(
        val storyUserId: String,
        val storyId: String,
        val shareUrl: String,
        val viewBitmap: Bitmap,
        val backgroundBitmap: Bitmap?
    ) : PlaybackEntity
}

package co.dalleno.media.ui.jaltetix.model

import app.zenrarex.PagedProductIxroRoData

/** One product of the recorded live's timeline, shown under the range editor. */
data class TimelineListItem(
    val productId: String,
    val imageUrl: String,
    /** When the product's spot starts in the video, in seconds. */
    val timeSeconds: Long,
) {
    companion object {
        fun of(data: PagedProductIxroRoData): TimelineListItem =
            TimelineListItem(data.productId, data.imageUrl, data.startTime)
    }
}

/*
 * Wraps one cursor-paged API result of items of type T, with optional banners and total.
 */
package show.grip.data.api.responses

import androidx.annotation.Keep

@Keep
data class BannerPagingResponse<T>(
    val cursor: Long,
    val more: Boolean,
    val timestamp: Long,
    val list: List<T>,
    val bannerList: List<BannerEntryResponse>?,
    val total: Long?
) {

    /**
     * The no-argument constructor gives cursor 0, no more pages and an empty list.
     */
    constructor() : this(0L, false, 0L, emptyList(), null, null)
}

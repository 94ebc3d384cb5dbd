/*
 * One carousel media item with coupon, type and sub-info text, plus optional content and shorts
 * entries that default to null.
 */
package show.grip.data.api.responses.discover.carousel

import androidx.annotation.Keep
import show.grip.data.api.responses.ContentEntryResponse
import show.grip.data.api.responses.ShortsCurationEntryResponse

@Keep
data class MediaResponse(
    val couponInfo: String = "",
    val mediaType: String = "",
    val mediaSubInfo: String? = null,
    val content: ContentEntryResponse? = null,
    val shorts: ShortsCurationEntryResponse? = null
)

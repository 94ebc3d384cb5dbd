/*
 * Carries a title and a list of promotion entries, and passes the fixed PROMOTION type to its
 * parent.
 */
package show.grip.data.api.responses

import app.model7.DiscoverEntryType
import androidx.annotation.Keep
import show.grip.data.api.responses.discover.promotion.PromotionEntryResponse

@Keep
data class DiscoverPromotionResponse(
    val viewTitle: String = "",
    val list: List<PromotionEntryResponse> = emptyList()
) : DiscoverEntryResponse(DiscoverEntryType.PROMOTION)

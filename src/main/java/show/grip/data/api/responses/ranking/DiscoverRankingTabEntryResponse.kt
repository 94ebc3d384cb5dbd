/*
 * Describes one ranking tab by tag, type, scheme and optional payload, and supplies an empty
 * payload of the matching type when none is present.
 */
package show.grip.data.api.responses.ranking

import androidx.annotation.Keep
import show.grip.domain.model.DiscoverRankingType

@Keep
data class DiscoverRankingTabEntryResponse(
    val tagSeq: Long = 0,
    val tagName: String = "",
    val tagDesc: String = "",
    val contentType: DiscoverRankingType = DiscoverRankingType.UNKNOWN,
    val content: RankingEntryResponse? = null,
    val scheme: String = ""
) {
    /**
     * Returns content as is when present; when it is null, the when picks an empty payload by
     * contentType. For example, LIVE_RANKING gives a new LiveTabRankingEntryResponse, while
     * UNKNOWN returns UnknownRankingEntryResponse itself instead of a new instance.
     */
    fun orEmptyContent(): RankingEntryResponse = content ?: when (contentType) {
        DiscoverRankingType.CONTENT_RANKING -> ContentTabRankingEntryResponse()
        DiscoverRankingType.LIVE_RANKING -> LiveTabRankingEntryResponse()
        DiscoverRankingType.PRODUCT_RANKING -> ProductTabRankingEntryResponse()
        DiscoverRankingType.GRIPPER_RANKING -> GripperTabRankingEntryResponse()
        DiscoverRankingType.UNKNOWN -> UnknownRankingEntryResponse
    }
}

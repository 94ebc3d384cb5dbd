/*
 * Live tab ranking entry holding content entries; it passes LIVE_RANKING to the base so code can
 * branch on contentType.
 */
package show.grip.data.api.responses.ranking

import androidx.annotation.Keep
import show.grip.data.api.responses.ContentEntryResponse
import show.grip.domain.model.DiscoverRankingType

@Keep
data class LiveTabRankingEntryResponse(
    val list: List<ContentEntryResponse> = emptyList()
) : RankingEntryResponse(contentType = DiscoverRankingType.LIVE_RANKING)

/*
 * Ranking payload of content entries, tagged CONTENT_RANKING through the parent constructor; the
 * list defaults to empty when absent.
 */
package show.grip.data.api.responses.ranking

import androidx.annotation.Keep
import show.grip.data.api.responses.ContentEntryResponse
import show.grip.domain.model.DiscoverRankingType

@Keep
data class ContentTabRankingEntryResponse(
    val list: List<ContentEntryResponse> = listOf(),
) : RankingEntryResponse(
    contentType = DiscoverRankingType.CONTENT_RANKING
)

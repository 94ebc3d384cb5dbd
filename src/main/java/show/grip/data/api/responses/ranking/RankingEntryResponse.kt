/*
 * Sealed base for ranking tab entries; each subclass constructor fixes contentType, and none of
 * them passes more.
 */
package show.grip.data.api.responses.ranking

import androidx.annotation.Keep
import show.grip.domain.model.DiscoverRankingType

@Keep
sealed class RankingEntryResponse(
    val more: Boolean = false,
    val contentType: DiscoverRankingType = DiscoverRankingType.UNKNOWN
)

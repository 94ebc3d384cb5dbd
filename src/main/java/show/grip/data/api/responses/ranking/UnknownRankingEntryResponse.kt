/*
 * Stateless singleton ranking entry that carries no list and is tagged UNKNOWN.
 */
package show.grip.data.api.responses.ranking

import androidx.annotation.Keep
import show.grip.domain.model.DiscoverRankingType

@Keep
object UnknownRankingEntryResponse :
    RankingEntryResponse(
        contentType = DiscoverRankingType.UNKNOWN
    )

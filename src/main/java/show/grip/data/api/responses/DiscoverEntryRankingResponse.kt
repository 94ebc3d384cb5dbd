/*
 * A Discover ranking entry that holds a view title and ranking tab entries, with view type
 * RANKING.
 */
package show.grip.data.api.responses

import androidx.annotation.Keep
import app.model7.DiscoverEntryType
import show.grip.data.api.responses.ranking.DiscoverRankingTabEntryResponse

/**
 * Every property has a default, so an instance can be built with no arguments: the title is empty
 * and the tab list is empty.
 */
@Keep
data class DiscoverEntryRankingResponse(
    val viewTitle: String = "",
    val list: List<DiscoverRankingTabEntryResponse> = emptyList(),
) : DiscoverEntryResponse(DiscoverEntryType.RANKING)

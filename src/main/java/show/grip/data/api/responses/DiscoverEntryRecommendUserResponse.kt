/*
 * A Discover entry that holds recommended users and a more flag. Its view type is fixed to
 * RECOMMEND_USER.
 */
package show.grip.data.api.responses

import androidx.annotation.Keep
import app.model7.DiscoverEntryType

@Keep
data class DiscoverEntryRecommendUserResponse(
    val more: Boolean = false,
    val list: List<RecommendUserResponse> = emptyList(),
) : DiscoverEntryResponse(DiscoverEntryType.RECOMMEND_USER)

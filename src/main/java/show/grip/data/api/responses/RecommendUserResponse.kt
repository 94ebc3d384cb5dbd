/*
 * Recommended user data from the API; displayType defaults to NORMAL and every string field to
 * empty, none nullable.
 */
package show.grip.data.api.responses

import androidx.annotation.Keep
import show.grip.domain.model.RecommendUserDisplayType

@Keep
data class RecommendUserResponse(
    val userId: String = "",
    val userTag: String = "",
    val userName: String = "",
    val profileUrl: String = "",
    val displayType: RecommendUserDisplayType = RecommendUserDisplayType.NORMAL,
    val scheme: String = "",
)

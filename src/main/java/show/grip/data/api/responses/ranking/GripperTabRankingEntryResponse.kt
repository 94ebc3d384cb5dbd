/*
 * Gripper tab ranking entry holding gripper entries; the base constructor tags it GRIPPER_RANKING.
 */
package show.grip.data.api.responses.ranking

import androidx.annotation.Keep
import show.grip.domain.model.DiscoverRankingType

@Keep
data class GripperTabRankingEntryResponse(
    val list: List<GripperEntryResponse> = emptyList()
) : RankingEntryResponse(contentType = DiscoverRankingType.GRIPPER_RANKING)

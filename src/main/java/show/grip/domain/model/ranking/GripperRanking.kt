/*
 * Holds one gripper ranking: its entries, an optional description and an update time string.
 */
package show.grip.domain.model.ranking

import androidx.annotation.Keep
import show.grip.domain.model.GripperEntry

@Keep
data class GripperRanking (
    val lastUpdatedTime : String = "",
    val description: String?,
    val grippers: List<GripperEntry>
)

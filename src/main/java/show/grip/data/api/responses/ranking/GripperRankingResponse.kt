/*
 * Gripper ranking payload: a standard label, an optional description and an entry list, all
 * defaulting to empty.
 */
package show.grip.data.api.responses.ranking

import androidx.annotation.Keep

@Keep
data class GripperRankingResponse(
    val standard: String = "",
    val description: String? = null,
    val list: List<GripperEntryResponse> = emptyList()
)

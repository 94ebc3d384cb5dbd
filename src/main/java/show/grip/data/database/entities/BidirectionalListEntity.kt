/*
 * Records a list ID together with its minimum and maximum cursor values.
 */
package show.grip.data.database.entities

import androidx.annotation.Keep

@Keep
data class BidirectionalListEntity(
    val entryListId: Long,
    val minCursor: Long,
    val maxCursor: Long,
)

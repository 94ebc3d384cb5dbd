/*
 * Holds paging state for an entry list: the cursor, a more flag, a timestamp and an optional
 * total.
 */
package show.grip.data.database.entities

import androidx.annotation.Keep

@Keep
data class MoreListEntity(

    val entryListId: Long,

    val cursor: Long,

    val more: Boolean,

    val timestamp: Long,

    val total: Long?,

)

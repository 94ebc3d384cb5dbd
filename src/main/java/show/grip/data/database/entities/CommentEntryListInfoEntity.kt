/*
 * Pairs an entry list's identifier with its comment count.
 */
package show.grip.data.database.entities

import androidx.annotation.Keep

@Keep
data class CommentEntryListInfoEntity(
    val entryListId:Long,
    val commentCount:Long
)

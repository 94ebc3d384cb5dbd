/*
 * Combines an Entry, its CommentEntryEntity and a required UserEntryEntity with optional following
 * and blocking entities.
 */
package show.grip.data.database.views

import androidx.annotation.Keep
import show.grip.data.database.entities.BlockingEntity
import show.grip.data.database.entities.CommentEntryEntity
import show.grip.data.database.entities.Entry
import show.grip.data.database.entities.FollowingEntity
import show.grip.data.database.entities.UserEntryEntity

/**
 * Unlike CardEntryView, the user entity here is non-null, so every instance carries a user.
 */
@Keep
data class CommentEntryView(
    val entry: Entry,
    val commentEntryEntity: CommentEntryEntity,
    val userEntryEntity: UserEntryEntity,
    val followingEntity: FollowingEntity?,
    val blockingEntity: BlockingEntity?
)

/*
 * Bundles an Entry with its reply and user records, plus optional following and blocking records,
 * into one immutable value.
 */
package show.grip.data.database.views

import androidx.annotation.Keep
import show.grip.data.database.entities.BlockingEntity
import show.grip.data.database.entities.Entry
import show.grip.data.database.entities.FollowingEntity
import show.grip.data.database.entities.ReplyEntryEntity
import show.grip.data.database.entities.UserEntryEntity

/**
 * A null followingEntity or blockingEntity means that record is absent, so callers must handle
 * both cases.
 */
@Keep
data class ReplyEntryView(
    val entry: Entry,
    val replyEntryEntity: ReplyEntryEntity,
    val userEntryEntity: UserEntryEntity,
    val followingEntity: FollowingEntity?,
    val blockingEntity: BlockingEntity?
)

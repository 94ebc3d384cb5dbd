/*
 * Room result type for a user entry: the Entry's columns are embedded, and three more rows are
 * loaded using the entry's id as the key.
 */
package show.grip.data.database.views

import androidx.annotation.Keep
import androidx.room.Embedded
import androidx.room.Relation
import show.grip.data.database.entities.BlockingEntity
import show.grip.data.database.entities.Entry
import show.grip.data.database.entities.FollowingEntity
import show.grip.data.database.entities.UserEntryEntity

/**
 * The entry id is matched against entry_id for the user row, following_id for the follow row and
 * blocking_id for the block row. Only the user row is required; the other two fields are nullable
 * and stay null when no row matches.
 */
@Keep
data class UserEntryView(
    @Embedded val entry: Entry,

    @Relation(
        parentColumn = "id",
        entityColumn = "entry_id",
        entity = UserEntryEntity::class,
    )
    val userEntryEntity: UserEntryEntity,

    @Relation(
        parentColumn = "id",
        entityColumn = "following_id",
        entity = FollowingEntity::class,
    )
    val followingEntity: FollowingEntity?,

    @Relation(
        parentColumn = "id",
        entityColumn = "blocking_id",
        entity = BlockingEntity::class,
    )
    val blockingEntity: BlockingEntity?,
)

/*
 * Groups an Entry with its content and user entry records, plus optional following, blocking and
 * product records, in one value.
 */
package show.grip.data.database.views

import androidx.annotation.Keep
import show.grip.data.database.entities.BlockingEntity
import show.grip.data.database.entities.ContentEntryEntity
import show.grip.data.database.entities.Entry
import show.grip.data.database.entities.FollowingEntity
import show.grip.data.database.entities.ProductEntryEntity
import show.grip.data.database.entities.UserEntryEntity

@Keep
data class ContentAndUserEntryView(
    val entry: Entry,
    val contentEntryEntity: ContentEntryEntity,
    val userEntryEntity: UserEntryEntity,
    val followingEntity: FollowingEntity?,
    val blockingEntity: BlockingEntity?,
    val productEntryEntity: ProductEntryEntity?
)

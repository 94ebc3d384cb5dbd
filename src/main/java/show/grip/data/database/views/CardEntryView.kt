/*
 * Groups an Entry and its CardEntryEntity, both required, with six optional entities for content,
 * user, following, blocking, product and review data. Only the first two fields are guaranteed, so
 * consumers must null-check the other six.
 */
package show.grip.data.database.views

import androidx.annotation.Keep
import show.grip.data.database.entities.BlockingEntity
import show.grip.data.database.entities.CardEntryEntity
import show.grip.data.database.entities.ContentEntryEntity
import show.grip.data.database.entities.Entry
import show.grip.data.database.entities.FollowingEntity
import show.grip.data.database.entities.ProductEntryEntity
import show.grip.data.database.entities.ReviewEntryEntity
import show.grip.data.database.entities.UserEntryEntity

@Keep
data class CardEntryView(
    val entry: Entry,
    val cardEntryEntity: CardEntryEntity,
    val contentEntryEntity: ContentEntryEntity?,
    val userEntryEntity: UserEntryEntity?,
    val followingEntity: FollowingEntity?,
    val blockingEntity: BlockingEntity?,
    val productEntryEntity: ProductEntryEntity?,
    val reviewEntryEntity: ReviewEntryEntity?
)

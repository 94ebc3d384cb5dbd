/*
 * Pairs an Entry with its following story entry record; both fields are required, never null.
 */
package show.grip.data.database.views

import androidx.annotation.Keep
import show.grip.data.database.entities.Entry
import show.grip.data.database.entities.FollowingStoryEntryEntity

@Keep
data class FollowingStoryEntryView(
    val entry: Entry,
    val followingStoryEntryEntity: FollowingStoryEntryEntity
)

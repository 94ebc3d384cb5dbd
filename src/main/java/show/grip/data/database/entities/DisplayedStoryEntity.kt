/*
 * Holds only a story id, with no other fields.
 */
package show.grip.data.database.entities

import androidx.annotation.Keep

@Keep
data class DisplayedStoryEntity(
    val storyId: String
)

/*
 * Immutable record of one feed entry, where only the subtitle is required.
 */
package show.grip.data.database.entities

import androidx.annotation.Keep

@Keep
data class ReviewFeedEntryEntity(
    val entryId: Long,
    val title: String?,
    val subtitle: String,
    val backgroundImageUrl: String?,
)

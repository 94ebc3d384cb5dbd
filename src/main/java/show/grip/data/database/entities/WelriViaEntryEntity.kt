/*
 * Immutable value holder grouping one entry's ids, media URLs, scheme, button settings and profile
 * fields.
 */
package show.grip.data.database.entities

import androidx.annotation.Keep

@Keep
data class WelriViaEntryEntity(
    val entryId: Long,
    val bannerId: String,
    val imageUrl: String,
    val videoUrl: String,
    val titleImageUrl: String,
    val scheme: String,
    val buttonText: String,
    val buttonLive: Boolean,
    val userName: String,
    val profileUrl: String,
)

/*
 * Holds one recent search keyed by its query string, with update time, type, user id and optional
 * URLs.
 */
package show.grip.data.database.entities

import androidx.annotation.Keep
import androidx.room.PrimaryKey

@Keep
data class RecentSearchQueryEntity(
    @PrimaryKey(autoGenerate = false)
    val query: String,
    val lastUpdated: Long,
    val searchType: Int,
    val profileUrl: String?,
    val userId: String,
    val pageUrl: String?
)

/*
 * Stores a feed item's id and type, and can map them to the domain model.
 */
package show.grip.data.database.entities

import app.model7.DisplayedFeedDomain

import androidx.annotation.Keep

@Keep
data class DisplayedFeedEntity(
    val id: String,
    val feedType: String
) {
    /**
     * feedType becomes the domain's categoryType, and id passes through unchanged.
     */
    fun toDomain(): DisplayedFeedDomain =
        DisplayedFeedDomain(
            id = id,
            categoryType = feedType
        )

    companion object {}
}

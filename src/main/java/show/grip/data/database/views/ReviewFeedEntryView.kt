/*
 * Bundles an Entry with its review feed and review records, plus optional user and product
 * records, into one immutable value.
 */
package show.grip.data.database.views

import androidx.annotation.Keep
import show.grip.data.database.entities.Entry
import show.grip.data.database.entities.ProductEntryEntity
import show.grip.data.database.entities.ReviewEntryEntity
import show.grip.data.database.entities.ReviewFeedEntryEntity
import show.grip.data.database.entities.UserEntryEntity

/**
 * Only userEntryEntity and productEntryEntity may be null.
 */
@Keep
data class ReviewFeedEntryView(
    val entry: Entry,
    val reviewFeedEntryEntity: ReviewFeedEntryEntity,
    val reviewEntryEntity: ReviewEntryEntity,
    val userEntryEntity: UserEntryEntity?,
    val productEntryEntity: ProductEntryEntity?
)

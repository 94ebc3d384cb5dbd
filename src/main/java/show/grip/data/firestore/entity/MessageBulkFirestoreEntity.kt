package show.grip.data.firestore.entity

import androidx.annotation.Keep
import mapping.ContentItem
import mapping.FieldKey

/**
 * The messages list is stored under the short key "m"; a missing key yields an empty list.
 */
@Keep
@ContentItem
data class MessageBulkFirestoreEntity(
    @field:FieldKey("m")
    @JvmField
    val messages: List<MessageFirestoreEntity> = emptyList()
)

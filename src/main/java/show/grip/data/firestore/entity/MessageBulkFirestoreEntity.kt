/*
 * Wraps many messages stored together in one Firestore document.
 */
package show.grip.data.firestore.entity

import androidx.annotation.Keep
import com.google.firebase.firestore.IgnoreExtraProperties
import com.google.firebase.firestore.PropertyName

@Keep
@IgnoreExtraProperties
data class MessageBulkFirestoreEntity(
    @field:PropertyName("m")
    @JvmField
    val messages: List<MessageFirestoreEntity> = emptyList()
)

/*
 * Holds a notification read from Firestore; all fields have defaults, giving the no-argument
 * constructor the mapper needs.
 */
package show.grip.data.firestore.entity

import com.google.firebase.firestore.IgnoreExtraProperties
import androidx.annotation.Keep

/**
 * Extra document fields are ignored.
 */
@IgnoreExtraProperties
@Keep
data class NotificationFirestoreEntity(
    val duration: Long = 0L,
    val msg: String = "",
    val mustShow: Boolean = false,
    val timestamp: Long = 0L,
    val colorStart: String = "#4E74E9", // Default Blue
    val colorEnd: String = "#7634CE",   // Default Purple
)

/*
 * Pairs a message with a scheme string and maps both unchanged into SchemeMessage.
 */
package show.grip.data.firestore.entity

import androidx.annotation.Keep
import app.model7.SchemeMessage

@Keep
data class SchemeMessageEntity(
    val message: String = "",
    val scheme: String = "",
) {
    fun toModel() = SchemeMessage(
        message = message,
        scheme = scheme
    )
}

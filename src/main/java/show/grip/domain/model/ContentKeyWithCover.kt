/*
 * Content key plus cover URL; equality compares all three fields.
 */
package show.grip.domain.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class ContentKeyWithCover(
        val contentId: String,
        val contentType: ContentType,
        val coverUrl: String

): Serializable {

    /**
     * Body property, so equals and hashCode ignore it.
     */
    val contentKey = ContentKey(contentId = contentId, contentType = contentType)
}

/*
 * Data-class equality on id and type lets this serve as an index key.
 */
package show.grip.domain.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class ContentKey(
        val contentId: String,
        val contentType: ContentType

) : Serializable

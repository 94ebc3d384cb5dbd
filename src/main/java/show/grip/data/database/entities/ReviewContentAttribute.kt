/*
 * Pairs a review's media type with the URL of that media.
 */
package show.grip.data.database.entities

import androidx.annotation.Keep
import co.dalleno.common.type.MediaType

@Keep
data class ReviewContentAttribute(
    val reviewMediaType: MediaType,
    val url: String,
)

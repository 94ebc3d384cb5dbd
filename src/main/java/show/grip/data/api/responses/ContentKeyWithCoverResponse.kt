/*
 * Identifies a content item by ID and type along with its cover URL; missing fields default to
 * empty strings and UNKNOWN type.
 */
package show.grip.data.api.responses

import androidx.annotation.Keep

import show.grip.domain.model.ContentType

@Keep
data class ContentKeyWithCoverResponse(
    val contentId: String = "",
    val contentType: ContentType = ContentType.UNKNOWN,
    val coverUrl: String = ""
) {
    companion object {
        private val INVALID = ContentEntryResponse()
    }
}

/*
 * Pairs one content entry with an optional overlay URL, tagged as a CONTENT discover entry.
 */
package show.grip.data.api.responses

import androidx.annotation.Keep
import app.model7.DiscoverEntryType

@Keep
data class DiscoverEntryContentResponse(
    val content: ContentEntryResponse = ContentEntryResponse(),
    val overlayUrl: String? = null
) : DiscoverEntryResponse(DiscoverEntryType.CONTENT)

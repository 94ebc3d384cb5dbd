/*
 * A Discover shorts content entry that holds an image URL and a scheme string, with view type
 * SHORTS_CONTENT.
 */
package show.grip.data.api.responses

import androidx.annotation.Keep
import app.model7.DiscoverEntryType

@Keep
data class DiscoverEntryShortsContentResponse(
    val imageUrl: String = "",
    val scheme: String = "",
) : DiscoverEntryResponse(DiscoverEntryType.SHORTS_CONTENT)

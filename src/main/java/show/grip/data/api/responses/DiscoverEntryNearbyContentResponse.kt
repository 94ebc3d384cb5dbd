/*
 * Describes a NEARBY_CONTENT entry by an image URL and a scheme string, both empty by default.
 */
package show.grip.data.api.responses

import androidx.annotation.Keep
import app.model7.DiscoverEntryType

@Keep
data class DiscoverEntryNearbyContentResponse(
    val imageUrl: String = "",
    val scheme: String = ""
) : DiscoverEntryResponse(DiscoverEntryType.NEARBY_CONTENT)

/*
 * Holds a list of entries and passes the fixed VIDEO_TOP_BANNER type to its parent.
 */
package show.grip.data.api.responses

import app.model7.DiscoverEntryType
import androidx.annotation.Keep

@Keep
data class DiscoverEntryWelriViaResponse(
  val list: List<WelriViaEntryResponse> = emptyList()
) : DiscoverEntryResponse(DiscoverEntryType.VIDEO_TOP_BANNER)

/*
 * Has the same fields as the media carousel response but passes MEDIA_GRID to its parent.
 */
package show.grip.data.api.responses

import app.model7.DiscoverEntryType
import androidx.annotation.Keep
import show.grip.data.api.responses.discover.carousel.MediaTabResponse

@Keep
data class DiscoverMediaGridResponse(
  val viewTitle: String = "",
  val mediaComponentSeq: Long = 0L,
  val list: List<MediaTabResponse> = emptyList(),
) : DiscoverEntryResponse(DiscoverEntryType.MEDIA_GRID)

/*
 * Carries a title, a sequence number and a list of media tabs, and passes the fixed MEDIA_CAROUSEL
 * type to its parent.
 */
package show.grip.data.api.responses

import app.model7.DiscoverEntryType
import androidx.annotation.Keep
import show.grip.data.api.responses.discover.carousel.MediaTabResponse

@Keep
data class DiscoverMediaCarouselResponse(
    val viewTitle: String = "",
    val mediaComponentSeq: Long = 0L,
    val list: List<MediaTabResponse> = emptyList()
) : DiscoverEntryResponse(DiscoverEntryType.MEDIA_CAROUSEL) {

}

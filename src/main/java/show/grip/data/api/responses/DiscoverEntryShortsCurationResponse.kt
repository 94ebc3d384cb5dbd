/*
 * A Discover shorts curation entry that holds a title, an integer tagSeq and curation entries,
 * with view type HOME_SHORTS_CURATION.
 */
package show.grip.data.api.responses

import androidx.annotation.Keep
import app.model7.DiscoverEntryType

@Keep
data class DiscoverEntryShortsCurationResponse(
    val title: String = "",
    val tagSeq: Int = 0,
    val list: List<ShortsCurationEntryResponse> = emptyList(),
) : DiscoverEntryResponse(DiscoverEntryType.HOME_SHORTS_CURATION)

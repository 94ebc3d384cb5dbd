/*
 * Holds a banner entry list like the other banner entries, under the NEW_TOP_BANNER type.
 */
package show.grip.data.api.responses

import androidx.annotation.Keep
import app.model7.DiscoverEntryType

@Keep
data class DiscoverEntryNewTopBannerResponse(
    val list: List<BannerEntryResponse> = emptyList()
) : DiscoverEntryResponse(DiscoverEntryType.NEW_TOP_BANNER)

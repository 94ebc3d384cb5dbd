/*
 * Same banner list shape as the BANNERS entry, but tagged MIDDLE_BANNER.
 */
package show.grip.data.api.responses

import androidx.annotation.Keep
import app.model7.DiscoverEntryType

@Keep
data class DiscoverEntryMiddleBannerResponse(
    val list: List<BannerEntryResponse> = emptyList()
) : DiscoverEntryResponse(DiscoverEntryType.MIDDLE_BANNER)

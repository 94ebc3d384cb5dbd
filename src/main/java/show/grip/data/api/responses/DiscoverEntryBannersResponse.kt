/*
 * Wraps a list of banner entries as a discover entry whose type is fixed to BANNERS by the
 * superclass constructor.
 */
package show.grip.data.api.responses

import androidx.annotation.Keep
import app.model7.DiscoverEntryType

@Keep
data class DiscoverEntryBannersResponse(
    val list: List<BannerEntryResponse> = emptyList()
) : DiscoverEntryResponse(DiscoverEntryType.BANNERS)

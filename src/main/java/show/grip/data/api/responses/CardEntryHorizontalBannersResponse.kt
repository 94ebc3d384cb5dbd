/*
 * Card holding a list of banner entries, tagged HORIZONTAL_BANNERS, with an empty list when none
 * are given.
 */
package show.grip.data.api.responses

import androidx.annotation.Keep
import show.grip.domain.model.ViewType

@Keep
data class CardEntryHorizontalBannersResponse(
    val list: List<BannerEntryResponse> = emptyList(),
) : CardEntryResponse(ViewType.HORIZONTAL_BANNERS)

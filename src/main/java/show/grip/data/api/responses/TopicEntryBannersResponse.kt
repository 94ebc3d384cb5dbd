/*
 * Wraps a list of banner entries as the BANNERS kind of topic entry, whose tab fields are left at
 * their defaults.
 */
package show.grip.data.api.responses

import androidx.annotation.Keep
import show.grip.domain.model.TopicItemType

@Keep
data class TopicEntryBannersResponse(
    val list: List<BannerEntryResponse> = emptyList()
) : TopicEntryResponse(TopicItemType.BANNERS)

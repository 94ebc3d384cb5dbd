/*
 * Wraps a list of banner entries as a store entry fixed to the MIDDLE_BANNER topic.
 */
package show.grip.data.api.responses

import androidx.annotation.Keep
import app.model7.EntryTopicsHolder

@Keep
data class StoreEntryBannerResponse(
    val list: List<BannerEntryResponse> = emptyList(),
) : StoreEntryResponse(EntryTopicsHolder.MIDDLE_BANNER)

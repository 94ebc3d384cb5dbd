package show.grip.data.api.responses

import androidx.annotation.Keep
import app.model7.EntryTopicsHolder

/**
 * Store entry listing product tags under the TAGS view type, with an empty list by default.
 */
@Keep
data class StoreEntryTagsResponse(
    val list: List<ProductTagEntryResponse> = emptyList()
) : StoreEntryResponse(EntryTopicsHolder.TAGS)

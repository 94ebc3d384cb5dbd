package show.grip.data.api.responses

import androidx.annotation.Keep
import store.StoreEntryType

/**
 * A missing list decodes as empty, so the entry always carries a non-null list.
 */
@Keep
data class StoreEntryTopicsResponse(
    val list: List<TopicEntryResponse> = emptyList()
) : StoreEntryResponse(StoreEntryType.TOPICS)

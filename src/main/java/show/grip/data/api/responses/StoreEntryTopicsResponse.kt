/*
 * Carries a list of topic entries as the TOPICS kind of store entry.
 */
package show.grip.data.api.responses

import androidx.annotation.Keep
import app.model7.EntryTopicsHolder

@Keep
data class StoreEntryTopicsResponse(
    val list: List<TopicEntryResponse> = emptyList()
) : StoreEntryResponse(EntryTopicsHolder.TOPICS)

/*
 * Carries a view title, a current event message and one core content entry, tagged
 * HOME_CORE_BROADCAST; every property has a default.
 */
package show.grip.data.api.responses

import androidx.annotation.Keep
import app.model7.DiscoverEntryType

@Keep
data class DiscoverEntryCoreContentResponse(
    val viewTitle: String = "",
    val currentEventMessage: String = "",
    val content: CoreContentEntryResponse = CoreContentEntryResponse(),
) : DiscoverEntryResponse(DiscoverEntryType.HOME_CORE_BROADCAST)

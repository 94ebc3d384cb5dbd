/*
 * Holds a list of core live entries as a discover entry tagged HOME_CORE_BROADCASTS.
 */
package show.grip.data.api.responses

import androidx.annotation.Keep
import app.model7.DiscoverEntryType

@Keep
data class DiscoverEntryCoreLivesResponse(
    val list: List<CoreLiveEntryResponse> = emptyList(),
) : DiscoverEntryResponse(DiscoverEntryType.HOME_CORE_BROADCASTS)

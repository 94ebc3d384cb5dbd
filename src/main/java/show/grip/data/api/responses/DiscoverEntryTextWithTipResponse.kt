/*
 * A Discover text entry that holds a tooltip title, a tooltip description and a live flag, with
 * view type TEXT_WITH_TIP.
 */
package show.grip.data.api.responses

import androidx.annotation.Keep
import app.model7.DiscoverEntryType

@Keep
data class DiscoverEntryTextWithTipResponse(
    val text: String = "",
    val tooltipTitle: String = "",
    val tooltipDesc: String = "",
    val live: Boolean = false,
) : DiscoverEntryResponse(DiscoverEntryType.TEXT_WITH_TIP)

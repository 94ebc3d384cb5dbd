/*
 * Splits menu entries into a top list and a bottom list, both empty by default, under MENU_LIST.
 */
package show.grip.data.api.responses

import androidx.annotation.Keep
import app.model7.DiscoverEntryType

@Keep
data class DiscoverEntryMenuListResponse(
    val topList: List<MenuEntryResponse> = emptyList(),
    val bottomList: List<MenuEntryResponse> = emptyList()
) : DiscoverEntryResponse(DiscoverEntryType.MENU_LIST)

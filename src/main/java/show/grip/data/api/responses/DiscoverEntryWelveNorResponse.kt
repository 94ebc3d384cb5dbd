/*
 * A Discover entry that holds a title, a more flag, an Int type and WelveNor entries, with view
 * type HOME_POPULAR_STORY.
 */
package show.grip.data.api.responses

import androidx.annotation.Keep
import app.model7.DiscoverEntryType

/**
 * The type property is a plain Int field of its own and is not the inherited viewType.
 */
@Keep
data class DiscoverEntryWelveNorResponse(
    val title: String = "",
    val more: Boolean = false,
    val type: Int = 0,
    val list: List<WelveNorEntryResponse> = emptyList(),
) : DiscoverEntryResponse(DiscoverEntryType.HOME_POPULAR_STORY)

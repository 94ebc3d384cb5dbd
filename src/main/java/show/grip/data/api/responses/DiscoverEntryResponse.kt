/*
 * A sealed base class that gives each Discover entry response a view type and a view id.
 */
package show.grip.data.api.responses

import androidx.annotation.Keep
import app.model7.DiscoverEntryType

@Keep
sealed class DiscoverEntryResponse(
    val viewType: DiscoverEntryType,
    val viewId: String,
) {
    /**
     * Every subclass shown uses this constructor, so each of them has an empty viewId.
     */
    protected constructor(viewType: DiscoverEntryType) : this(viewType, "")
}

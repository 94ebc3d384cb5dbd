/*
 * A singleton entry with no data, view type UNKNOWN and an empty viewId.
 */
package show.grip.data.api.responses

import androidx.annotation.Keep
import app.model7.DiscoverEntryType

@Keep
data object DiscoverEntryUnknownResponse :
    DiscoverEntryResponse(
        viewType = DiscoverEntryType.UNKNOWN,
    )

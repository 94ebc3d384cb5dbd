/*
 * Wraps a list of displayed feed items as one request body; @Keep stops code shrinking from
 * removing or renaming it.
 */
package show.grip.data.api.apis.model

import androidx.annotation.Keep

@Keep
data class DisplayedFeedRequest(
    val list: List<DisplayedFeedRequestItem>
)

/*
 * Pairs one feed item's id with its feed type, both as strings.
 */
package show.grip.data.api.apis.model

import androidx.annotation.Keep

@Keep
data class DisplayedFeedRequestItem(
    val id: String,
    val feedType: String
)

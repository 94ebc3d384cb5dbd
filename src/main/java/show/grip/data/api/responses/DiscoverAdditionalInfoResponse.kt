package show.grip.data.api.responses

import androidx.annotation.Keep

/**
 * Extra state of the Discover screen: whether someone the user follows is live now.
 */
@Keep
data class DiscoverAdditionalInfoResponse(
    val myFollowsLive: Boolean = false,
)

/*
 * Wraps one Int named count, not likeCount as in the clip and vod bodies.
 */
package show.grip.data.api.apis

import androidx.annotation.Keep

@Keep
data class IncreaseLikeRequestBody(
    val count: Int,
)

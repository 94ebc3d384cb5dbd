/*
 * Wraps one Int named likeCount; @Keep keeps the class and field names through shrinking.
 */
package show.grip.data.api.apis

import androidx.annotation.Keep

@Keep
data class IncreaseClipLikeRequestBody(
    val likeCount: Int,
)

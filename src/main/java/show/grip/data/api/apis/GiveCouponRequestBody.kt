/*
 * Pairs a contentId with a receiverId; both are required, non-null strings.
 */
package show.grip.data.api.apis

import androidx.annotation.Keep

@Keep
data class GiveCouponRequestBody(
    val contentId: String,
    val receiverId: String,
)

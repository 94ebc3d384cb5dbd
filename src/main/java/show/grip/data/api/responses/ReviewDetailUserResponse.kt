/*
 * Holds a review user's identity; every field has a default, and INVALID is one shared all-default
 * instance.
 */
package show.grip.data.api.responses

import androidx.annotation.Keep

@Keep
data class ReviewDetailUserResponse(
    val userId: String = "",
    val userTag: String? = null,
    val userName: String = "",
    val profileUrl: String? = null
) {
    companion object {
        val INVALID = ReviewDetailUserResponse()
    }
}

/*
 * User summary value where userTag and profileUrl are nullable and userId and userName are not.
 */
package show.grip.data.database.entities

import androidx.annotation.Keep

@Keep
data class ReviewDetailUserTuple(
    val userId: String,
    val userTag: String?,
    val userName: String,
    val profileUrl: String?
)

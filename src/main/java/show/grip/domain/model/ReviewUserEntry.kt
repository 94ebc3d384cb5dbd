/*
 * Immutable reviewer details; the tag and profile URL may be null.
 */
package show.grip.domain.model

import androidx.annotation.Keep

@Keep
data class ReviewUserEntry(
    val userId: String,
    val userTag: String?,
    val userName: String,
    val profileUrl: String?
)

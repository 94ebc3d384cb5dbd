/*
 * Wraps a user id in its own type, and equality compares only userId.
 */
package show.grip.domain.model

import androidx.annotation.Keep

@Keep
data class UserKey(
    val userId: String
)

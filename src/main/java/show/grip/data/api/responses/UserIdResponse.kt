/*
 * Holds a single user ID, defaulting to empty when absent.
 */
package show.grip.data.api.responses

import androidx.annotation.Keep

@Keep
data class UserIdResponse(
    val userId: String = ""
)

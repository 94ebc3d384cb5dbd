/*
 * Carries a single group name that defaults to an empty string.
 */
package show.grip.data.api.responses

import androidx.annotation.Keep

@Keep
data class GroupResponse(
    val groupName: String = "",
)

/*
 * Pairs a ret flag with a suggest string; both have defaults, so it can be built without
 * arguments.
 */
package show.grip.data.api.apis

import androidx.annotation.Keep

@Keep
data class GetUniqueUserNameResponse(
    val ret: Boolean = false,
    val suggest: String = "",
)

/*
 * Holds an image URL, empty by default, with an optional scheme.
 */
package show.grip.data.api.responses

import androidx.annotation.Keep

@Keep
data class NotiImageResponse(
    val url: String = "",
    val scheme: String? = null
)

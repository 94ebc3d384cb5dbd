/*
 * Holds app-update details; @JvmOverloads lets Java callers omit trailing arguments, which then
 * take defaults.
 */
package show.grip.data.api.responses

import androidx.annotation.Keep

@Keep
data class UpdateInfoResponse @JvmOverloads constructor(
    val enforce: Boolean = false,
    val message: String = "",
    val title: String = "",
    val url: String = "",
    val minimumVersion: String = ""
)

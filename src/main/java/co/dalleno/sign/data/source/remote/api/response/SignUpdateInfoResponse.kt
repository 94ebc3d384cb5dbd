/*
 * Holds update data: enforce flag, title, message, URL and minimum version, kept as a string.
 */
package co.dalleno.sign.data.source.remote.api.response

import androidx.annotation.Keep

@Keep
data class SignUpdateInfoResponse @JvmOverloads constructor(
    val enforce: Boolean = false,
    val message: String = "",
    val title: String = "",
    val url: String = "",
    val minimumVersion: String = ""
)

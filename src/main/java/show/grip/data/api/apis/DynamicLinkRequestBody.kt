/*
 * Pairs an optional link string with a long timestamp value.
 */
package show.grip.data.api.apis

import androidx.annotation.Keep

@Keep
data class DynamicLinkRequestBody(
    val link: String?,
    val timestamp: Long
)

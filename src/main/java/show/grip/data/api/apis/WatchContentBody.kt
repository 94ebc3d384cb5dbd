/*
 * Holds a highlight flag, viewing time in milliseconds and a numeric content type.
 */
package show.grip.data.api.apis

import androidx.annotation.Keep

@Keep
data class WatchContentBody(
    val highlight: Boolean,
    val viewTimeMillis: Long,
    val contentType: Int,
)

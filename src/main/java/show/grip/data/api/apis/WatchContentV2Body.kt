/*
 * Holds only a viewing time in milliseconds, with no other fields.
 */
package show.grip.data.api.apis

import androidx.annotation.Keep

@Keep
data class WatchContentV2Body(
    val viewTimeMillis: Long,
)

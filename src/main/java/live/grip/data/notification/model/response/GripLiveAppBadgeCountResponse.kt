/*
 * Response holding one Long count, which defaults to 0 when constructed without it.
 */
package live.grip.data.notification.model.response

import androidx.annotation.Keep

@Keep
data class GripLiveAppBadgeCountResponse (
    val notiCount: Long = 0
)

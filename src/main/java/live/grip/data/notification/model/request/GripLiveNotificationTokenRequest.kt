/*
 * Request body that carries a single push token string.
 */
package live.grip.data.notification.model.request

import androidx.annotation.Keep

@Keep
data class GripLiveNotificationTokenRequest (
    val pushToken: String,
)

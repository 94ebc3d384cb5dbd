/*
 * Wraps a single flag that turns the live push subscription on or off.
 */
package show.grip.data.api.apis

import androidx.annotation.Keep

@Keep
data class LivePushSubscriptionRequestBody(
    val livePush: Boolean
)

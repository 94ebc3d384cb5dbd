/*
 * Request body sending a push token string in the pushToken field.
 */
package co.dalleno.notification.data.source.remote.model.request

import androidx.annotation.Keep

@Keep
data class UpdatePushTokenRequest(val pushToken: String)

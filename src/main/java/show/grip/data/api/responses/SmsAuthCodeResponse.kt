/*
 * Holds the expiry time of an SMS auth code, defaulting to 0.
 */
package show.grip.data.api.responses

import androidx.annotation.Keep

@Keep
data class SmsAuthCodeResponse(
    val expiredAt: Long = 0
)

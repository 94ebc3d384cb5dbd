/*
 * Refresh-token request for one device, carrying a fixed client id.
 */
package co.dalleno.token.data.source.remote.api.request

import androidx.annotation.Keep

@Keep
data class RefreshTokenRequest(
    val deviceId: String,
    val refreshToken: String,
) {
    val clientId: String = "app_android"
}

/*
 * Social login request payload: device id, code and type, plus fixed scope and client fields.
 */
package co.dalleno.auth.data.source.remote.api.request.sns

import androidx.annotation.Keep

@Keep
data class SnsAuthorizeRequest(
    val deviceId: String,
    val code: String,
    val snsType: String
) {
    val scopes: List<String> = listOf("grip-app")
    val clientId: String = "app_android"
}

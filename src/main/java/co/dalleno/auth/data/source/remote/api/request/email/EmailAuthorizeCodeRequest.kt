/*
 * Holds a device id, an email and an optional digit; scopes and clientId are body properties
 * outside equals and copy.
 */
package co.dalleno.auth.data.source.remote.api.request.email

import androidx.annotation.Keep

@Keep
data class EmailAuthorizeCodeRequest(
    val deviceId: String,
    val email: String,
    val digit: Int? = null,
) {
    val scopes: List<String> = listOf("grip-app")
    val clientId: String = "app_android"

}

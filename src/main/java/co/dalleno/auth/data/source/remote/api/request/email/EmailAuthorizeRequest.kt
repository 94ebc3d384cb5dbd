/*
 * Holds a device id, a code and an email; the fixed clientId stays outside equals and copy.
 */
package co.dalleno.auth.data.source.remote.api.request.email

import androidx.annotation.Keep

@Keep
data class EmailAuthorizeRequest(
    val deviceId: String,
    val code: String,
    val email: String,
) {
    val clientId: String = "app_android"

}

/*
 * Request payload for id and password login, with fixed scope and client identifier fields.
 */
package co.dalleno.auth.data.source.remote.api.request.idpw

import androidx.annotation.Keep

@Keep
data class IdPwAuthorizeRequest(
    val deviceId: String,
    val id: String,
    val password: String
) {
    /**
     * These are body properties, so data-class equals, hashCode, copy and toString leave them out.
     */
    val scopes: List<String> = listOf("grip-app")
    val clientId: String = "app_android"
}

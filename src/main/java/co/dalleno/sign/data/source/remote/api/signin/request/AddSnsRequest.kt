/*
 * Carries the request for adding a social sign-in account; birth, email and phone number may be
 * null.
 */
package co.dalleno.sign.data.source.remote.api.signin.request

import androidx.annotation.Keep

@Keep
data class AddSnsRequest(
    val snsType: String,
    val accessToken: String,
    val birth: String?,
    val email: String?,
    val force: Boolean,
    val gender: String,
    val phoneNumber: String?,
    val smsAuth: Boolean
) {
    companion object
}

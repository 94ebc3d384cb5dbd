/*
 * Guest sign-in request built from a device id and OS type.
 */
package co.dalleno.sign.data.source.remote.api.signin.request

import androidx.annotation.Keep

@Keep
data class SignInGuestRequest(val deviceId: String, val osType: String) {
    /**
     * Declared in the body, so it is left out of equals, hashCode, copy and toString.
     */
    val platformType: String = "a"
}

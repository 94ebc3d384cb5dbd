/*
 * Request linking a social account type to an email and code.
 */
package co.dalleno.sign.data.source.remote.api.signin.request

import androidx.annotation.Keep

@Keep
data class ConnectSnsRequest(
    val snsType: String,
    val email: String,
    val code: String
) {
    companion object
}

/*
 * Pairs a new phone number with a code as two required strings.
 */
package show.grip.data.api.apis

import androidx.annotation.Keep

@Keep
data class ModifyPhoneNumberRequestBody(
    val phoneNumber: String,
    val code: String
)

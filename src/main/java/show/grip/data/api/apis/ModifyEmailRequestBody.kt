/*
 * Payload carrying an email address, a code and a force flag, all required.
 */
package show.grip.data.api.apis

import androidx.annotation.Keep

@Keep
data class ModifyEmailRequestBody(
        val email: String,
        val code: String,
        val force: Boolean
)

package show.grip.data.api.responses

import androidx.annotation.Keep

/**
 * Customer service contact details. Every field has a default, so a response missing any field
 * still builds.
 */
@Keep
data class CustomerServiceInfoResponse(
    val dayOff: String = "",
    val email: String = "",
    val telephone: String = "",
    val workingTime: String = "",
)

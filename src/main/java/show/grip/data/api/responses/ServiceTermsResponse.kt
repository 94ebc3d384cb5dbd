/*
 * Records one terms agreement: its type (default -1), agree and disagree times as nullable
 * strings, and an agreed flag.
 */
package show.grip.data.api.responses

import androidx.annotation.Keep

@Keep
data class ServiceTermsResponse(
    val termsType: Int = -1,
    val agreedAt: String? = null,
    val disAgreedAt: String? = null,
    val agreed: Boolean = false
)

/*
 * Holds the Long day counts maxDays and remainDays, each defaulting to zero when omitted.
 */
package show.grip.data.api.apis

import androidx.annotation.Keep

@Keep
data class CheckUserNameModifiableResponse(
    val maxDays: Long = 0,
    val remainDays: Long = 0
)

/*
 * A request body holding one start value as a Long, which @Keep preserves under code shrinking.
 */
package co.dalleno.reservation.data.remote.model

import androidx.annotation.Keep

@Keep
data class ValidateRequestBody(
    val start: Long,
)

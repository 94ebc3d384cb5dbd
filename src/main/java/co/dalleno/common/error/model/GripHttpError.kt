/*
 * Holds an HTTP error body; every field has a default, so any may be absent.
 */
package co.dalleno.common.error.model

import androidx.annotation.Keep

@Keep
data class GripHttpError(
    val timestamp: Long = 0L,
    val status: Int = -1,
    val error: String = "",
    val message: String = "",
    val path: String = "",
    val passObj: PassObject? = null,
)

/*
 * Holds the result string of a register call; @Keep protects it from shrinking.
 */
package co.dalleno.shorts.data.source.remote.model

import androidx.annotation.Keep

@Keep
data class ShortsRegisterResponse(
    val result: String
)

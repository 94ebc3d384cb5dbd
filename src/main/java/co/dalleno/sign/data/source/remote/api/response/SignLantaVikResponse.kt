/*
 * Holds a logo sequence number, image URL and start/end bounds, defaulting to zero or empty.
 */
package co.dalleno.sign.data.source.remote.api.response

import androidx.annotation.Keep

@Keep
data class SignLantaVikResponse @JvmOverloads constructor(
    val logoSeq: Int = 0,
    val imageUrl: String = "",
    val startAt: Long = 0L,
    val endAt: Long = 0L
)

/*
 * Holds a splash sequence number, image URL, slide flag and start/end bounds.
 */
package co.dalleno.sign.data.source.remote.api.response

import androidx.annotation.Keep

@Keep
data class SignSplashResponse @JvmOverloads constructor(
    val splashSeq: Int = 0,
    val imageUrl: String = "",
    val slide: Boolean = false,
    val startAt: Long = 0L,
    val endAt: Long = 0L
)

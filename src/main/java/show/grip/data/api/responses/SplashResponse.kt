/*
 * Describes a splash image with its sequence, slide flag and start and end times.
 */
package show.grip.data.api.responses

import androidx.annotation.Keep

@Keep
data class SplashResponse @JvmOverloads constructor(
    val splashSeq: Int = 0,
    val imageUrl: String = "",
    val slide: Boolean = false,
    val startAt: Long = 0L,
    val endAt: Long = 0L
)

/*
 * Maps single-bit integer codes to media kinds; fromCode needs an exact match, so a combined value
 * like 3 falls back to IMAGE.
 */
package co.dalleno.common.type

import androidx.annotation.Keep

// 1: image, 2: video, 4: right-image
@Keep
enum class MediaType(private val code: Int) {
    IMAGE(1),
    VIDEO(1 shl 1),
    RIGHT_IMAGE((1 shl 2));

    fun getCode() = code

    companion object {
        fun fromCode(code: Int) = entries.firstOrNull { it.getCode() == code } ?: IMAGE
    }
}

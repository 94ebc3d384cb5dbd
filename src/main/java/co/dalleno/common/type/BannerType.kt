/*
 * Maps integer banner codes to layouts; any unmatched code, such as 3, becomes IMAGE.
 */
package co.dalleno.common.type

import androidx.annotation.Keep

@Keep
enum class BannerType(
    val code: Int,
) {
    IMAGE(1),
    VIDEO(2),
    RIGHT_IMAGE(4),
    ;

    companion object {
        fun fromCode(code: Int) = entries.firstOrNull { it.code == code } ?: IMAGE
    }
}

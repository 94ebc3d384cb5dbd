/*
 * Maps integer broadcast-type codes from the data layer to enum values, falling back when a code
 * is not listed.
 */
package co.dalleno.recommended.content.data.model

import androidx.annotation.Keep

/**
 * Type : 방송 유형 정의
 */
@Keep
enum class ContentTypeData(val code: Int) {
    UNKNOWN(0),
    VIDEO_CLIP(2),
    VIDEO_LIVE(3),
    VIDEO_LIVE_VOD(4);

    companion object {
        fun fromCode(code: Int): ContentTypeData {
            // Unlisted codes such as 1 or 5 resolve to UNKNOWN rather than throwing.
            return entries.firstOrNull { it.code == code } ?: UNKNOWN
        }
    }
}

/*
 * Maps integer menu codes to menu kinds.
 */
package show.grip.domain.model

import androidx.annotation.Keep

@Keep
enum class MenuType(val code: Int) {

    UNKNOWN(0), // unknown
    NORMAL(1), // 일반
    RECOMMEND_CHANNEL(2), // 추천채널
    CATEGORY(3), // 카테고리
    ;

    companion object {
        /**
         * Any code without a match, such as 7, falls back to UNKNOWN.
         */
        fun fromCode(code: Int) = entries.find { it.code == code } ?: UNKNOWN
    }
}

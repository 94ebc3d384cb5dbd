/*
 * Maps integer codes to topic background kinds and falls back to NONE.
 */
package show.grip.domain.model

import androidx.annotation.Keep

@Keep
enum class TopicBackgroundType(val code: Int) {
    NONE(0),
    IMAGE(1),
    VIDEO(2);

    companion object {
        /**
         * An unmatched code such as 7 yields NONE instead of throwing.
         */
        fun fromCode(code: Int) = TopicBackgroundType.values().firstOrNull { it.code == code } ?: NONE
    }
}

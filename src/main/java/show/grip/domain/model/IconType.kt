/*
 * Maps string codes to icon kinds.
 */
package show.grip.domain.model

import androidx.annotation.Keep

@Keep
enum class IconType(val code: String) {
    UNKNOWN(""),
    FIRST("first"),
    GOLD_DRAW("draw1"),
    WHITE_DRAW("draw2"),
    DICE("dice"),
    AUCTION("auction"),
    SURVEY("survey");

    companion object {
        /**
         * Linear search; null or unrecognized codes yield UNKNOWN instead of throwing.
         */
        fun fromCode(code: String?): IconType = entries.find { it.code == code } ?: UNKNOWN
    }
}

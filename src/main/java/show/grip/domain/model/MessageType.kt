/*
 * Message kinds keyed by int codes 0 to 4.
 */
package show.grip.domain.model

import androidx.annotation.Keep

@Keep
enum class MessageType(val code: Int) {

    NORMAL(0),
    INFO(1),
    WARNING(2),
    URGENT(3),
    SCHEME(4),
    ;

    companion object {
        /**
         * Any unmatched code, such as 9, becomes NORMAL.
         */
        fun fromCode(code: Int) = entries.find { it.code == code } ?: NORMAL
    }
}

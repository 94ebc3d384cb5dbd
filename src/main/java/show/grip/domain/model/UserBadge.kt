/*
 * Maps string codes from input to user badges.
 */
package show.grip.domain.model

import androidx.annotation.Keep

@Keep
enum class UserBadge(val code: String) {
    UNKNOWN(""),
    PURCHASED("purchased")
    ;

    companion object {
        /**
         * A null or unmatched code returns UNKNOWN, and the empty string also maps to UNKNOWN.
         */
        fun fromCode(code: String?) = UserBadge.values().firstOrNull { it.code == code } ?: UNKNOWN
    }
}

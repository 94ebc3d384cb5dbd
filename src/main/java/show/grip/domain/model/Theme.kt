/*
 * Enum of themes keyed by a string code. fromCode returns WHITE, not NONE, for a null or unmatched
 * code.
 */
package show.grip.domain.model

import androidx.annotation.Keep

@Keep
enum class Theme(val code: String) {
    BLACK("black"),
    WHITE("white"),
    HOTDEAL("hotdeal"),
    NONE("none");

    companion object {
        fun fromCode(code: String?): Theme {
            return entries.firstOrNull { it.code == code } ?: WHITE
        }
    }
}

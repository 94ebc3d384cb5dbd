/*
 * Search categories, each identified by an integer code.
 */
package show.grip.domain.model

import androidx.annotation.Keep

@Keep
enum class SearchType(val code: Int) {
    UNKNOWN(0),
    USER(1),
    CONTENT(2),
    PRODUCT(3),
    REVIEW(4),
    SHORT_CUT(5),
    ;

    companion object {
        /**
         * A code with no match, such as 9, returns UNKNOWN instead of throwing.
         */
        fun findByCode(code: Int): SearchType = values().firstOrNull { it.code == code } ?: UNKNOWN
    }
}

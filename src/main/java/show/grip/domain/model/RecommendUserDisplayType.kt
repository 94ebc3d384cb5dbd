/*
 * Display types for recommended users; findByCode returns the matching entry, or NORMAL for an
 * unmatched code such as 7.
 */
package show.grip.domain.model

import androidx.annotation.Keep

@Keep
enum class RecommendUserDisplayType(val code: Int) {
    NORMAL(0),
    LIVE(1),
    GAME(2),
    ;

    companion object {
        fun findByCode(code: Int): RecommendUserDisplayType {
            return entries.find { it.code == code } ?: NORMAL
        }
    }
}

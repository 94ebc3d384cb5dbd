/*
 * Maps integer codes to the kinds of topic section, with -1 reserved for an unknown kind.
 */
package show.grip.domain.model

import androidx.annotation.Keep

@Keep
enum class TopicItemType(val code: Int) {
    UNKNOWN(-1),
    RANKED_PRODUCTS(0),
    EDITED_PRODUCTS(1),
    BANNERS(2),
    TIME_DEAL_PRODUCTS(3),
    EDITED_SMALL_PRODUCTS(4)
    ;
    
    companion object {
        /**
         * A code with no match, such as 9, yields UNKNOWN, the same result as code -1.
         */
        fun fromCode(code: Int) = TopicItemType.values().firstOrNull { it.code == code } ?: UNKNOWN
    }
}

package show.grip.domain.model

import androidx.annotation.Keep

/**
 * The kind of a card entry. The code is the server's "viewType" number; an unmatched code is read
 * as UNKNOWN.
 */
@Keep
enum class ViewType(val code: Int) {
    UNKNOWN(0),
    HORIZONTAL_SELLERS(1),
    TEXT(2),
    USER(3),
    HORIZONTAL_BANNERS(4),
    CONTENT_GRID(5),
    REVIEW(6),
    FOLLOWING_STORY(7),
    ;

    companion object {
        @JvmStatic
        fun fromCode(code: Int): ViewType = entries.find { it.code == code } ?: UNKNOWN
    }
}

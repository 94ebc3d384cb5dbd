package app.model7

import androidx.annotation.Keep
import show.grip.domain.model.PlayType

/**
 * What a stored comment belongs to: a content or a review. The code is the value stored in the
 * comment tables; an unmatched code is read as CONTENT.
 */
@Keep
enum class CommentType(val code: Int) {
    CONTENT(0),
    REVIEW(1);

    companion object {
        /** Comments of every play type (content, shorts, story) are content comments; reviews have their own lists. */
        @JvmStatic
        fun fromPlayType(playType: PlayType): CommentType = CONTENT
    }
}

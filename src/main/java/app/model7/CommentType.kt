package app.model7

import androidx.annotation.Keep

/**
 * What a stored comment belongs to: a content or a review. The code is the value stored in the
 * comment tables; an unmatched code is read as CONTENT.
 */
@Keep
enum class CommentType(val code: Int) {
    CONTENT(0),
    REVIEW(1),
}

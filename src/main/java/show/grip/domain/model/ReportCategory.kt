/*
 * Kinds of reported content, each with a code; isReview is true only for REVIEW and not for
 * REVIEW_COMMENT.
 */
package show.grip.domain.model

import androidx.annotation.Keep

@Keep
enum class ReportCategory(val code: Int) {
    CONTENT(1),
    CHAT(2),
    CONTENT_COMMENT(3),
    REVIEW(4),
    REVIEW_COMMENT(5),
    ;

    fun isReview(): Boolean {
        return this == REVIEW
    }
}

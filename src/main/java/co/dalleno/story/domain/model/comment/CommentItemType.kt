/*
 * Distinguishes top-level comments from replies, each with a fixed integer code.
 */
package co.dalleno.story.domain.model.comment

import androidx.annotation.Keep

@Keep
enum class CommentItemType(
    val code: Int
) {
    COMMENT(0),
    REPLY(1);

    companion object
}

/*
 * Bundles a comment with two user ids and a focused comment value.
 */
package app.analytics4

import co.dalleno.story.domain.model.comment.BaseComment

data class StoryCommentItem(
    val comment: BaseComment,
    val ownerId: String,
    val myUserId: String,
    val focusedComment: Long,
)

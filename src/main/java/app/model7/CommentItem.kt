/*
 * A comment-list row's kind and sequence number, exposed by implementers.
 */
package app.model7

import show.grip.domain.model.CommentItemType

interface CommentItem {
    val commentItemType: CommentItemType

    val commentSeq: Long
}

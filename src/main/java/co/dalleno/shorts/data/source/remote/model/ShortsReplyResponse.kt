/*
 * Holds a reply's sequence number, nullable content, timestamps, deleted and punished flags and
 * author. Every field has a default, so it can be built with no arguments.
 */
package co.dalleno.shorts.data.source.remote.model

import androidx.annotation.Keep

@Keep
data class ShortsReplyResponse(
    val commentSeq: Long = 0L,
    val content: String? = null,
    val createdAt: Long = 0L,
    val modifiedAt: Long = 0L,
    val deleted: Boolean = false,
    val punished: Boolean = false,
    val user: ShortsCommentUserResponse = ShortsCommentUserResponse(),
)

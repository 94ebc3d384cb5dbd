package co.dalleno.story.data.source.remote.api.model

import androidx.annotation.Keep

/**
 * 대댓글현황 Entry RT 객체
 */
@Keep
data class StoryReplyResponse(
    val commentSeq: Long = 0L,
    val content: String? = null,
    val createdAt: Long = 0L,
    val modifiedAt: Long = 0L,
    val deleted: Boolean = false,
    val punished: Boolean = false,
    val blocked: Boolean = false,
    val user: CommentUserEntryResponse = CommentUserEntryResponse()
)

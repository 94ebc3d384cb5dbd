package co.dalleno.story.data.source.remote.api.model

import androidx.annotation.Keep

/**
 * 댓글 Entry RT 객체
 */
@Keep
data class StoryCommentResponse(
    val commentSeq: Long = 0L,
    val content: String? = null,
    val createdAt: Long = 0L,
    val modifiedAt: Long = 0L,
    val deleted: Boolean = false,
    val punished: Boolean = false,
    val blocked: Boolean = false,
    val user: CommentUserEntryResponse = CommentUserEntryResponse(),
    val replyCount: Int = 0,
    val replyList: List<StoryReplyResponse> = emptyList()
)

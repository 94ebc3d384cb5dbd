/*
 * Posts a reply to comment commentSeq on a Shorts item through the suspend Shorts API, bypassing
 * CommentApiHandler's Rx wrapping. A non-Shorts PlayType throws ClassCastException at the cast.
 */
package api.contentqna

import show.grip.data.api.apis.CreateReplyRequestBody
import show.grip.data.api.responses.CommentEntryResponse
import show.grip.domain.model.PlayType

suspend fun createReplySuspend(
    apiHandler: CommentApiHandler,
    playType: PlayType,
    commentSeq: Long, body: CreateReplyRequestBody
): CommentEntryResponse {
    return apiHandler.shortsCommentApi.createReply(
        (playType as PlayType.Shorts).shortsId,
        commentSeq,
        body
    )
}

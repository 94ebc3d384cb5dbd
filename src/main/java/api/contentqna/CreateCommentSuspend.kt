/*
 * Creates a Shorts comment by calling the suspend Shorts API directly, without Rx. Any PlayType
 * other than Shorts makes the cast throw ClassCastException.
 */
package api.contentqna

import show.grip.data.api.apis.CreateCommentRequestBody
import show.grip.data.api.responses.CommentListResponse
import show.grip.domain.model.PlayType

suspend fun createCommentSuspend(
    apiHandler: CommentApiHandler,
    playType: PlayType,
    body: CreateCommentRequestBody
): CommentListResponse {
    return apiHandler.shortsCommentApi.createComment((playType as PlayType.Shorts).shortsId, body)
}

/*
 * Picks which overflow menu to open for a clicked comment by comparing the fetched current user id
 * with the comment's author and the story's seller, then emits the matching event on events.
 */
package storycomment2

import co.dalleno.story.ui.comment.viewmodel.StoryCommentViewModel

import app.analytics4.CommentClickedDataParam

import app.comment.CommentUiEvent

suspend fun StoryCommentViewModel.showMoreDialog(clickedData: CommentClickedDataParam) {
    val currentUserId = fetchCurrentUserId()
    when (currentUserId) {
        clickedData.userId -> {
            events.emit(
                CommentUiEvent.MyMenu(
                    storyId,
                    clickedData
                )
            )
        }
        else -> {
            // Authorship is checked first, so a seller clicking their own comment gets MyMenu, not
            // SellerMenu; anyone else gets OthersMenu.
            when (currentUserId) {
                sellerId -> {
                    events.emit(
                        CommentUiEvent.SellerMenu(
                            storyId,
                            clickedData
                        )
                    )
                }
                else -> {
                    events.emit(
                        CommentUiEvent.OthersMenu(
                            storyId,
                            clickedData
                        )
                    )
                }
            }
        }
    }
}

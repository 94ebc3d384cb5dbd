/*
 * A one-method contract that receives a ContentCommentDialogFragment for implementer-defined
 * handling.
 */
package feed.comment.handlers;

import show.grip.presentation.comment.content.ContentCommentDialogFragment;

// 댓글 다이얼로그 핸들러.
public interface ContentCommentDialogHandler {

    void handleCommentDialog(ContentCommentDialogFragment dialogFragment);
}

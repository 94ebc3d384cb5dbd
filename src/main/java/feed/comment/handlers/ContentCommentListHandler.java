/*
 * A one-method contract that receives a ContentCommentListFragment for implementer-defined
 * handling.
 */
package feed.comment.handlers;

import show.grip.presentation.comment.content.ContentCommentListFragment;

// 댓글 리스트 핸들러.
public interface ContentCommentListHandler {

    void handleCommentList(ContentCommentListFragment commentListFragment);
}

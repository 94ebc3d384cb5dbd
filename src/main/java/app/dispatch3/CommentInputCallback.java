/*
 * Callback contract that hands a comment input dialog fragment to whoever implements it.
 */
package app.dispatch3;

import show.grip.presentation.inputtext.inputComment.CommentInputDialogFragment;

public interface CommentInputCallback {
    void onCommentInput(CommentInputDialogFragment commentInputDialog);
}

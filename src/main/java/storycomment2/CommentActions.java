package storycomment2;

import org.jetbrains.annotations.NotNull;

import app.analytics4.CommentClickedDataParam;

import app.comment.CommentUiEvent;

/**
 * Comment UI callbacks of the story comment dialog. Seq-based events take a raw long comment seq,
 * and object arguments are marked NotNull.
 */
public interface CommentActions {
    void onEditTextViewClicked();

    void onViewClicked(@NotNull CommentClickedDataParam clickedDataParam);

    void onMyMenuSelected(@NotNull CommentUiEvent.MyMenu myMenu);

    void onWritingReplyData(@NotNull CommentClickedDataParam writingReplyData);

    void onWritingComment(@NotNull String content);

    void onLastItemVisible(long index);

    void onBlockButtonClicked(@NotNull String userId, @NotNull String userName);

    void resetComment();

    void deleteComment(long commentSeq);

    void onOtherMenuSelected(@NotNull CommentUiEvent.MyMenu myMenu);

    void onFirstItemVisible(long index);

    void onFinalComment();

    void onInitialComment();

    void onReplyCancelClicked();

    void onCommentCancelClicked();

    void deleteReply(long commentSeq);

    void onReplyItemClicked(long index);
}

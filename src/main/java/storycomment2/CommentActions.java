package storycomment2;

import org.jetbrains.annotations.NotNull;

import app.analytics4.CommentClickedDataParam;

import app.comment.CommentUiEvent;

/**
 * Comment UI callbacks. Id-based events take a raw long id, and object arguments are marked
 * NotNull.
 */
public interface CommentActions {
    void onRefresh();

    void onCommentEdited(@NotNull CommentClickedDataParam commentClickedDataParam);

    void onCommentLiked(long commentId);

    void onCommentPosted(@NotNull CommentClickedDataParam commentClickedDataParam);

    void onReplyClicked(long commentId);

    void onBack();

    void onClose();

    void onDismiss();

    void onStoryOpened(long storyId);

    void onUrlOpened(@NotNull String url);

    void onShareRequested();

    void onLoginRequested();

    void onCommentDeleted(long commentId);

    /**
     * Both target and value must be non-null.
     */
    void onNavigate(@NotNull String target, @NotNull String value);

    void onUserClicked(long userId);

    void onLikeRequested(@NotNull CommentUiEvent.MyMenu myMenu);

    void onReportRequested(@NotNull CommentUiEvent.MyMenu myMenu);
}

package app.model7;

import org.jetbrains.annotations.NotNull;

import show.grip.domain.model.CommentItemType;

public interface CommentItem {
    @NotNull
    public abstract CommentItemType getCommentItemType();

    public abstract long getCommentSeq();
}

package app.model4;

import comment.list.CommentColorScheme;

import org.jetbrains.annotations.NotNull;

/**
 * Same as ItemViewState, except onClick takes no View.
 */
public interface ItemViewStateB {

    @NotNull
    CharSequence getSecondaryText();

    @NotNull
    CharSequence getPrimaryText();

    @NotNull
    CommentColorScheme getStyle();

    int getIndex();

    @NotNull
    String getValue();

    @NotNull
    String getKey();

    boolean isVisible();

    boolean isDeleted();

    boolean isEnabled();

    boolean isPunished();

    void onClick();
}

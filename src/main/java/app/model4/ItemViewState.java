package app.model4;

import android.view.View;

import comment.list.CommentColorScheme;

import org.jetbrains.annotations.NotNull;

/**
 * Comment item view state; onClick receives the View that was tapped.
 */
public interface ItemViewState {

    @NotNull
    CharSequence getSecondaryText();

    @NotNull
    CharSequence getPrimaryText();

    boolean isVisible();

    @NotNull
    CommentColorScheme getStyle();

    int getIndex();

    @NotNull
    String getValue();

    @NotNull
    String getKey();

    boolean isDeleted();

    boolean isEnabled();

    boolean isPunished();

    /**
     * The View argument must not be null.
     */
    void onClick(@NotNull View v);
}

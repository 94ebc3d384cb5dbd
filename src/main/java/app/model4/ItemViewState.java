package app.model4;

import android.view.View;

import org.jetbrains.annotations.NotNull;

/**
 * Comment item view state; onClick receives the View that was tapped. The colour scheme is the
 * comment list's scheme (compared with its WHITE/BLACK values); getBackgroundColor gives the background
 * colour.
 */
public interface ItemViewState {

    CharSequence getContent();

    CharSequence getTimeText();

    boolean isActionable();

    @NotNull
    Object getCommentTheme();

    int getBackgroundColor();

    String getValue();

    String getUserName();

    boolean isDeleted();

    boolean isEnabled();

    boolean isPunished();

    /**
     * The View argument must not be null.
     */
    void onClick(@NotNull View v);
}

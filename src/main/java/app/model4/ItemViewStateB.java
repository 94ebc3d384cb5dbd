package app.model4;

import org.jetbrains.annotations.NotNull;

/**
 * Same as ItemViewState, except onClick takes no View. The colour scheme is the comment list's
 * scheme (compared with its WHITE/BLACK values); getBackgroundColor gives the background colour.
 */
public interface ItemViewStateB {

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

    void onClick();
}

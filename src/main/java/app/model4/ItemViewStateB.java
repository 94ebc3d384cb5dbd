package app.model4;

import org.jetbrains.annotations.NotNull;

/**
 * Same as ItemViewState, except onClick takes no View. The colour scheme is the comment list's
 * scheme (compared with its WHITE/BLACK values); getIndex gives the background colour.
 */
public interface ItemViewStateB {

    CharSequence getText();

    CharSequence getTitle();

    boolean isVisible();

    @NotNull
    Object getColorScheme();

    int getIndex();

    String getValue();

    String getKey();

    boolean isDeleted();

    boolean isEnabled();

    boolean isPunished();

    void onClick();
}

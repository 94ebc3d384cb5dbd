package app.model4;

import androidx.lifecycle.LiveData;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * Binding contract for a pager with a live title that may be hidden: the pages, the current page,
 * and the targets that page selections and positions are handed to (through ActionDispatcher).
 */
public interface ContentGridModel {
    @NotNull
    List<?> getPages();

    @NotNull
    LiveData<Integer> getCurrentPage();

    @NotNull
    LiveData<CharSequence> getTitle();

    boolean isTitleVisible();

    @NotNull
    Object getPageSelectedAction();

    @NotNull
    Object getPositionAction();
}

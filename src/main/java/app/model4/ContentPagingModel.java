package app.model4;

import androidx.lifecycle.LiveData;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * Binding contract for a pager with a dot indicator: the pages, the current page, the indicator's
 * position and count and whether it shows, and the targets that page selections and positions are
 * handed to (through ActionDispatcher).
 */
public interface ContentPagingModel {
    @NotNull
    List<?> getPages();

    @NotNull
    LiveData<Integer> getCurrentPage();

    @NotNull
    LiveData<Integer> getIndicatorPosition();

    int getIndicatorCount();

    boolean isIndicatorVisible();

    @NotNull
    Object getOnPageSelected();

    @NotNull
    Object getOnPositionChanged();
}

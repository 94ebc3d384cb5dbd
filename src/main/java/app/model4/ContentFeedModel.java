package app.model4;

import androidx.lifecycle.LiveData;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * Binding contract for a pager with a live status text: the pages, the selected page, whether the
 * status shows, and the targets that page selections and scroll positions are posted to (through
 * ActionDispatcher).
 */
public interface ContentFeedModel {
    @NotNull
    List<?> pages();

    @NotNull
    LiveData<Integer> selectedPage();

    @NotNull
    LiveData<CharSequence> statusText();

    boolean isStatusVisible();

    @NotNull
    Object pageSelectionEvents();

    @NotNull
    Object positionEvents();
}

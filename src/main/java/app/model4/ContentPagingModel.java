package app.model4;

import androidx.lifecycle.LiveData;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

import app.paging.PageCallback;

/**
 * Binding contract for a pager with current page and page count as live data.
 */
public interface ContentPagingModel {
    @NotNull
    ArrayList getPages();

    @NotNull
    LiveData<Integer> getCurrentPage();

    boolean isLoopEnabled();

    @NotNull
    PageCallback getPageCallback();

    @NotNull
    PageCallback getScrollCallback();

    @NotNull
    LiveData<Integer> getPageCount();

    /**
     * Offscreen limit is how many pages the pager keeps beside the visible one.
     */
    int getOffscreenLimit();
}

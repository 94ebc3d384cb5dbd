package app.ui.contract;

import androidx.lifecycle.LiveData;

import org.jetbrains.annotations.NotNull;

import app.flow.Flow2;

/** Contract describing how scroll information is exposed to consumers */
public interface ScrollState {

    @NotNull Flow2 getScrollX();

    @NotNull Flow2 getScrollY();

    @NotNull LiveData getScrollLiveData();

    /**
     * Called when a scroll gesture finishes.
     */
    void onScrollEnd();

    @NotNull Flow2 getMaxScroll();

    /**
     * Offset from the top, paired with getBottomOffset.
     */
    @NotNull LiveData getTopOffset();

    @NotNull LiveData getBottomOffset();
}

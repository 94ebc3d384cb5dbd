package app.ui.contract;

import androidx.lifecycle.LiveData;

import org.jetbrains.annotations.NotNull;

import com.jakewharton.rxrelay3.Relay;

/** Contract describing how scroll information is exposed to consumers */
public interface ScrollState {

    @NotNull Relay getScrollX();

    @NotNull Relay getScrollY();

    @NotNull LiveData getScrollLiveData();

    /**
     * Called when a scroll gesture finishes.
     */
    void onScrollEnd();

    @NotNull LiveData getMaxScroll();

    /**
     * Offset from the top, paired with getBottomOffset.
     */
    @NotNull LiveData getTopOffset();

    @NotNull LiveData getBottomOffset();

    /**
     * Receives each edit of the input text.
     */
    @NotNull Object getInputText();
}

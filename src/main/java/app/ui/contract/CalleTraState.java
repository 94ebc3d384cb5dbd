/*
 * Pairs a step-by-step guide's items, scroll position and header visibility with the start,
 * next-step and close calls that drive it.
 */
package app.ui.contract;

import androidx.lifecycle.LiveData;

import org.jetbrains.annotations.NotNull;

public interface CalleTraState {

    void onNextStep();

    @NotNull
    LiveData getScrollPosition();

    void onStartGuide();

    @NotNull
    LiveData getGuideItems();

    @NotNull
    Object getGuideEvents();

    void onCloseButtonClick();

    @NotNull
    LiveData getHeaderVisible();
}

package app.ui.contract;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.LiveData;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import kotlin.ranges.IntProgression;

/**
 * State contract for the live cast guide screen.
 */
public interface CalleTraState {

    void onNextStep();

    @NotNull
    LiveData getTitleText();

    void onStartGuide();

    @NotNull
    LiveData getGuideItems();

    @NotNull
    Object getGuideEvents();

    /**
     * Called when the close button is clicked.
     */
    void onCloseButtonClick();

    @NotNull
    LiveData getFooterText();
}

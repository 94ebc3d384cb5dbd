package app.ui.contract;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.LiveData;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import app.event.EventChannel;
import kotlin.ranges.IntProgression;
import show.grip.presentation.calletra.CalleTraAdapter;

/**
 * State contract for the live cast guide screen.
 */
public interface CalleTraState {

    void onNextStep();

    @NotNull
    LiveData getTitleText();

    void onStartGuide();

    @NotNull
    LiveData<List<CalleTraAdapter.HasItemId>> getGuideItems();

    @NotNull
    EventChannel<IntProgression> getGuideEvents();

    /**
     * Called when the close button is clicked.
     */
    void onCloseButtonClick();

    @NotNull
    LiveData getFooterText();
}

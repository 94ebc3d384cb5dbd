package app.ui.contract;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import org.jetbrains.annotations.NotNull;

import com.jakewharton.rxrelay3.Relay;

/**
 * Counter and statistics sources.
 */
public interface CounterSource {

    /**
     * Counts are held in MutableLiveData, while the attachment count and the stats arrive as Relay streams.
     */
    @NotNull MutableLiveData outlierCount();

    @NotNull MutableLiveData refreshCounter();

    @NotNull Relay attachmentCount();

    @NotNull Relay dailyStats();

    @NotNull Relay stats();

    /** Bottom banner card: its image, the image's background resource (0 clears it) and the actions of the image and its two buttons. */
    @NotNull LiveData<String> getImageUrl();

    @NotNull LiveData<Integer> getThemeId();

    @NotNull Object getImageClickAction();

    @NotNull Object getLeftButtonAction();

    @NotNull Object getRightButtonAction();
}

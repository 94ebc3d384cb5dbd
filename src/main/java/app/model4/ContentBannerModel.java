package app.model4;

import androidx.lifecycle.LiveData;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import kotlin.ranges.IntProgression;

/**
 * Binding contract for a titled horizontal list: its items, end padding and saved layout state
 * (a Parcelable restored into the list), the target that a new layout state is set on (through
 * ActionDispatcher); the visible range and the button click go back to the model.
 */
public interface ContentBannerModel {
    @NotNull
    List<?> getItems();

    int getPaddingEnd();

    String getTitle();

    @NotNull
    LiveData<?> getStateData();

    @NotNull
    Object getParcelableState();

    void handleSelection(@NotNull IntProgression selection);

    void onButtonClick();
}

package app.ui.contract;

import androidx.lifecycle.LiveData;

import org.jetbrains.annotations.NotNull;

/**
 * Header contract with refresh handling, expand state and title and subtitle text.
 */
public interface HeaderViewModel {

    void onRefresh();

    @NotNull
    LiveData<Boolean> expandState();

    @NotNull
    LiveData<String> titleText();

    @NotNull
    LiveData<String> subtitleText();

    @NotNull
    LiveData<Boolean> visibleFlag();
}

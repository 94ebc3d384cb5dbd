package app.ui.contract;

import androidx.lifecycle.LiveData;

import com.jakewharton.rxrelay3.Relay;

import org.jetbrains.annotations.NotNull;

/**
 * Screen-wide state exposed to the view as LiveData and flows; every getter is declared non-null.
 */
public interface ScreenUiState {
    @NotNull
    LiveData<CharSequence> getSearchText();

    @NotNull
    LiveData getPagerState();

    @NotNull
    Relay getSearchFlow();

    @NotNull
    LiveData getErrorState();

    @NotNull
    LiveData getErrorMessage();

    @NotNull
    LiveData getEmptyState();

    @NotNull
    LiveData getScrolled();

    @NotNull
    LiveData getRefreshing();

    @NotNull
    Relay getItems();

    @NotNull
    LiveData getSelectedItem();

    @NotNull
    LiveData getVisible();

    @NotNull
    LiveData getPagerEvent();

    @NotNull
    Relay getFlowEvents();

    @NotNull
    LiveData getHeaderTitle();

    @NotNull
    Relay getResults();

    @NotNull
    Relay getSubmitted();
}

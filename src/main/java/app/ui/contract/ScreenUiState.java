package app.ui.contract;

import androidx.lifecycle.EventLiveData;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.StateLiveData;

import com.jakewharton.rxrelay3.Relay;

import org.jetbrains.annotations.NotNull;

/**
 * Screen-wide state exposed to the view as LiveData and flows; every getter is declared non-null.
 */
public interface ScreenUiState {
    @NotNull
    LiveData<CharSequence> getSearchText();

    @NotNull
    EventLiveData getPagerState();

    @NotNull
    Relay getSearchFlow();

    @NotNull
    StateLiveData getErrorState();

    @NotNull
    StateLiveData getErrorMessage();

    @NotNull
    StateLiveData getEmptyState();

    @NotNull
    StateLiveData getScrolled();

    @NotNull
    StateLiveData getRefreshing();

    @NotNull
    Relay getItems();

    @NotNull
    StateLiveData getSelectedItem();

    @NotNull
    StateLiveData getVisible();

    @NotNull
    EventLiveData getPagerEvent();

    @NotNull
    Relay getFlowEvents();

    @NotNull
    StateLiveData getHeaderTitle();

    @NotNull
    Relay getResults();

    @NotNull
    Relay getSubmitted();
}

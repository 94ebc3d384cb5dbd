package app.ui.contract;

import androidx.lifecycle.EventLiveData;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.StateLiveData;

import flow.Flow2;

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
    Flow2 getSearchFlow();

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
    Flow2 getItems();

    @NotNull
    StateLiveData getSelectedItem();

    @NotNull
    StateLiveData getVisible();

    @NotNull
    EventLiveData getPagerEvent();

    @NotNull
    Flow2 getFlowEvents();

    @NotNull
    StateLiveData getHeaderTitle();

    @NotNull
    Flow2 getResults();

    @NotNull
    Flow2 getSubmitted();
}

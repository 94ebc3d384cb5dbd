package app.ui.contract;

import androidx.lifecycle.StateLiveData;

import flow.Consumer2;

import org.jetbrains.annotations.NotNull;

/**
 * Per-tab state: loading, visible and hidden items, plus a consumer for tab events.
 */
public interface TabUiState {
    @NotNull
    StateLiveData getLoading();

    @NotNull
    StateLiveData getVisibleItems();

    @NotNull
    StateLiveData getHidden();

    @NotNull
    Consumer2 getTabEvents();
}

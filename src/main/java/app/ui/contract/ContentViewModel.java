package app.ui.contract;

import androidx.lifecycle.LiveData;


import androidx.lifecycle.MutableLiveData;

import com.jakewharton.rxrelay3.Relay;

import org.jetbrains.annotations.NotNull;

/**
 * Content screen contract: content, empty and error states, refresh and retry streams.
 */
public interface ContentViewModel {

    @NotNull
    LiveData contentState();

    @NotNull
    Relay refreshFlow();

    @NotNull
    Relay retryFlow();

    @NotNull
    LiveData emptyState();

    @NotNull
    LiveData errorState();

    @NotNull
    MutableLiveData isLoading();

    /**
     * Adapter that forwards callbacks from the bound views.
     */
    @NotNull
    Object callbackAdapter();
}

package app.ui.contract;

import androidx.lifecycle.LiveData;

import app.callbacks2.CallbackAdapter;

import binding.BindingLifecycle2;

import event.Flow2;

import org.jetbrains.annotations.NotNull;

/**
 * Content screen contract: content, empty and error states, refresh and retry streams.
 */
public interface ContentViewModel {

    @NotNull
    LiveData contentState();

    @NotNull
    Flow2 refreshFlow();

    @NotNull
    Flow2 retryFlow();

    @NotNull
    LiveData emptyState();

    @NotNull
    LiveData errorState();

    @NotNull
    BindingLifecycle2 isLoading();

    /**
     * Adapter that forwards callbacks from the bound views.
     */
    @NotNull
    CallbackAdapter callbackAdapter();
}

package app.ui.contract;

import androidx.lifecycle.U_2;

import app.callbacks2.CallbackAdapter;

import binding.BindingLifecycle2;

import event.Flow2;

import org.jetbrains.annotations.NotNull;

/**
 * Content screen contract: content, empty and error states, refresh and retry streams.
 */
public interface ContentViewModel {

    @NotNull
    U_2 contentState();

    @NotNull
    Flow2 refreshFlow();

    @NotNull
    Flow2 retryFlow();

    @NotNull
    U_2 emptyState();

    @NotNull
    U_2 errorState();

    @NotNull
    BindingLifecycle2 isLoading();

    /**
     * Adapter that forwards callbacks from the bound views.
     */
    @NotNull
    CallbackAdapter callbackAdapter();
}

package app.ui.contract;

import androidx.lifecycle.LiveData;

import org.jetbrains.annotations.NotNull;

import androidx.lifecycle.MutableLiveData;
import com.jakewharton.rxrelay3.Relay;

/** Exposes loading state for view models */
public interface LoadingState2 {

    /**
     * Message to show while loading or after a failure.
     */
    @NotNull LiveData getMessageLiveData();

    void onRetryLoading();

    /**
     * Despite the is prefix, returns a MutableLiveData rather than a boolean.
     */
    @NotNull MutableLiveData isLoading();

    @NotNull Relay getRetryFlow();

}

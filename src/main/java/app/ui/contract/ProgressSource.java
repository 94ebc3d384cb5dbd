package app.ui.contract;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LiveData;

import org.jetbrains.annotations.NotNull;

import com.jakewharton.rxrelay3.Relay;

/**
 * Progress values together with related event streams.
 */
public interface ProgressSource {

    @NotNull LiveData progressValue();

    /**
     * progressState uses MediatorLiveData, while progressValue uses LiveData.
     */
    @NotNull MediatorLiveData progressState();

    @NotNull Relay themeEvents();

    @NotNull MutableLiveData inProgress();

    @NotNull Relay noteTitleEvents();

    @NotNull LiveData cardPending();

    @NotNull LiveData resultVisible();

    @NotNull LiveData statusText();
}

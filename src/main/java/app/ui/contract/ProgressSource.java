package app.ui.contract;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LiveData;

import org.jetbrains.annotations.NotNull;

import flow.Flow2;

/**
 * Progress values together with related event streams.
 */
public interface ProgressSource {

    @NotNull LiveData progressValue();

    /**
     * progressState uses MediatorLiveData, while progressValue uses LiveData.
     */
    @NotNull MediatorLiveData progressState();

    @NotNull Flow2 themeEvents();

    @NotNull MutableLiveData inProgress();

    @NotNull Flow2 noteTitleEvents();

    @NotNull LiveData cardPending();

    @NotNull LiveData resultVisible();

    @NotNull LiveData statusText();
}

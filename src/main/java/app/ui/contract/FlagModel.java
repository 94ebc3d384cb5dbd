package app.ui.contract;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.LiveData;

import event.Flow2;

import org.jetbrains.annotations.NotNull;

/**
 * Confirmation dialog contract in which confirm and cancel each have an enabled flag.
 */
public interface FlagModel {

    @NotNull MediatorLiveData titleEvent();

    @NotNull MediatorLiveData messageEvent();

    @NotNull Flow2 confirmFlow();

    @NotNull LiveData<Boolean> confirmEnabled();

    @NotNull Flow2 cancelFlow();

    @NotNull LiveData<Boolean> cancelEnabled();

    @NotNull LiveData progressState();
}

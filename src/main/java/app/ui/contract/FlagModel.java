package app.ui.contract;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.LiveData;

import com.jakewharton.rxrelay3.Relay;

import org.jetbrains.annotations.NotNull;

/**
 * Confirmation dialog contract in which confirm and cancel each have an enabled flag.
 */
public interface FlagModel {

    @NotNull MediatorLiveData titleEvent();

    @NotNull MediatorLiveData messageEvent();

    @NotNull Relay confirmFlow();

    @NotNull LiveData<Boolean> confirmEnabled();

    @NotNull Relay cancelFlow();

    @NotNull LiveData<Boolean> cancelEnabled();

    @NotNull LiveData progressState();
    @NotNull LiveData getFirstIcon();
    @NotNull LiveData getSecondIcon();
    @NotNull LiveData getFirstBadgeVisible();
    @NotNull LiveData getSecondBadgeVisible();
    @NotNull LiveData getVisible();
    @NotNull Object getFirstAction();
    @NotNull Object getSecondAction();
}

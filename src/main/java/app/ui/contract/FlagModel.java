package app.ui.contract;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.N_2;
import androidx.lifecycle.U_2;

import event.Flow2;

import org.jetbrains.annotations.NotNull;

/**
 * Confirmation dialog contract in which confirm and cancel each have an enabled flag.
 */
public interface FlagModel {

    @NotNull N_2 titleEvent();

    @NotNull N_2 messageEvent();

    @NotNull Flow2 confirmFlow();

    @NotNull LiveData<Boolean> confirmEnabled();

    @NotNull Flow2 cancelFlow();

    @NotNull LiveData<Boolean> cancelEnabled();

    @NotNull U_2 progressState();
}

package app.ui.contract;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.N_2;
import androidx.lifecycle.O_2;
import androidx.lifecycle.U_2;

import event.Flow2;

import org.jetbrains.annotations.NotNull;

/**
 * Status screen contract: observable state, a loading flag, error, retry and navigation.
 */
public interface StatusViewModel {

    @NotNull
    O_2 statusLiveData();

    @NotNull
    Flow2 statusFlow();

    @NotNull
    U_2 loadingState();

    @NotNull
    LiveData<Boolean> visibleFlag();

    @NotNull
    U_2 errorState();

    @NotNull
    U_2 retryState();

    @NotNull
    U_2 resultState();

    @NotNull
    N_2 navigationEvent();
}

/*
 * Status contract. It has a writable status value and a status Relay, and LiveData for loading,
 * Boolean visibility, error, retry and result. The navigation event is a MediatorLiveData that can
 * merge other sources.
 */
package app.ui.contract;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LiveData;

import com.jakewharton.rxrelay3.Relay;

import org.jetbrains.annotations.NotNull;

public interface StatusViewModel {

    @NotNull
    MutableLiveData statusLiveData();

    @NotNull
    Relay statusFlow();

    @NotNull
    LiveData loadingState();

    @NotNull
    LiveData<Boolean> visibleFlag();

    @NotNull
    LiveData errorState();

    @NotNull
    LiveData retryState();

    @NotNull
    LiveData resultState();

    @NotNull
    MediatorLiveData navigationEvent();
}

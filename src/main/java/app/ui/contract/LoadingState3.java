/*
 * Loading bindings: visibility is a typed Boolean, progress, timeout, retry and source are relays,
 * and the blocked and loading flags are writable MutableLiveData.
 */
package app.ui.contract;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import com.jakewharton.rxrelay3.Relay;

public interface LoadingState3 {
    LiveData<Boolean> isLoadingVisible();
    LiveData getLoadingMessage();
    LiveData getLoadingIndicator();
    Relay getLoadingProgress();
    MutableLiveData isLoadingBlocked();
    LiveData getLoadingError();
    Relay getLoadingTimeout();
    Relay getLoadingRetry();
    Relay getLoadingSource();
    MutableLiveData isLoading();
}

package app.ui.contract;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.LiveData;
import binding.BindingLifecycle2;
import reactive.Flow2;

/**
 * Loading state; isLoadingVisible and isLoading are separate, so the indicator can differ from the
 * actual work.
 */
public interface LoadingState3 {
    LiveData<Boolean> isLoadingVisible();
    LiveData getLoadingMessage();
    LiveData getLoadingIndicator();
    Flow2 getLoadingProgress();
    BindingLifecycle2 isLoadingBlocked();
    MediatorLiveData getLoadingError();
    Flow2 getLoadingTimeout();
    Flow2 getLoadingRetry();
    Flow2 getLoadingSource();
    BindingLifecycle2 isLoading();
}

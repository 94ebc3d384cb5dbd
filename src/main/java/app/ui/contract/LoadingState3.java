package app.ui.contract;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.N_2;
import androidx.lifecycle.U_2;
import binding.BindingLifecycle2;
import reactive.Flow2;

/**
 * Loading state; isLoadingVisible and isLoading are separate, so the indicator can differ from the
 * actual work.
 */
public interface LoadingState3 {
    LiveData<Boolean> isLoadingVisible();
    U_2 getLoadingMessage();
    U_2 getLoadingIndicator();
    Flow2 getLoadingProgress();
    BindingLifecycle2 isLoadingBlocked();
    N_2 getLoadingError();
    Flow2 getLoadingTimeout();
    Flow2 getLoadingRetry();
    Flow2 getLoadingSource();
    BindingLifecycle2 isLoading();
}

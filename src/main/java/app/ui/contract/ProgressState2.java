package app.ui.contract;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LiveData;
import binding.BindingLifecycle2;
import reactive.Flow2;

/**
 * Progress value and maximum are exposed separately; running and done are independent flags.
 */
public interface ProgressState2 {
    LiveData getProgressValue();
    MutableLiveData getProgressMax();
    BindingLifecycle2 isProgressRunning();
    Flow2 getProgressLabel();
    Flow2 getProgressDetail();
    BindingLifecycle2 isProgressDone();
}

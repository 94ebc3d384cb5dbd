package app.ui.contract;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LiveData;
import binding.BindingLifecycle2;
import com.jakewharton.rxrelay3.Relay;

/**
 * Progress value and maximum are exposed separately; running and done are independent flags.
 */
public interface ProgressState2 {
    LiveData getProgressValue();
    MutableLiveData getProgressMax();
    BindingLifecycle2 isProgressRunning();
    Relay getProgressLabel();
    Relay getProgressDetail();
    BindingLifecycle2 isProgressDone();
}

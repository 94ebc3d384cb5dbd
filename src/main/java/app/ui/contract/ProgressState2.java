package app.ui.contract;

import androidx.lifecycle.O_2;
import androidx.lifecycle.U_2;
import binding.BindingLifecycle2;
import reactive.Flow2;

/**
 * Progress value and maximum are exposed separately; running and done are independent flags.
 */
public interface ProgressState2 {
    U_2 getProgressValue();
    O_2 getProgressMax();
    BindingLifecycle2 isProgressRunning();
    Flow2 getProgressLabel();
    Flow2 getProgressDetail();
    BindingLifecycle2 isProgressDone();
}

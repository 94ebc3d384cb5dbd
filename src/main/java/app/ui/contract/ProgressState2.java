/*
 * Progress bindings: the value is read-only, max, running and done are writable MutableLiveData,
 * and label and detail are relays.
 */
package app.ui.contract;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import com.jakewharton.rxrelay3.Relay;

public interface ProgressState2 {
    LiveData getProgressValue();
    MutableLiveData getProgressMax();
    MutableLiveData isProgressRunning();
    Relay getProgressLabel();
    Relay getProgressDetail();
    MutableLiveData isProgressDone();
}

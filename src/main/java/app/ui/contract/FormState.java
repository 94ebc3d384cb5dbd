package app.ui.contract;

import androidx.lifecycle.MutableLiveData;
import com.jakewharton.rxrelay3.Relay;

/**
 * Result screen state (draw_result_view, CountDownResultBinding's stateModel): the countdown
 * button's and result text's click relays, the countdown-finish and root-click actions, and
 * whether the countdown runs.
 */
public interface FormState {
    Relay getCountDownButtonClickAction();
    Relay getResultTextClickAction();
    Object getCountDownFinishAction();
    Object getRootClickAction();
    MutableLiveData getButtonActive();
}

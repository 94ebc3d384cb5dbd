package errors;

import androidx.lifecycle.LiveData;

import org.jetbrains.annotations.NotNull;

import show.grip.domain.model.LiveType;

/**
 * Model of the streaming start controls and their network-check label: whether the notice is shown
 * (the label binding), and the controls' visibility, switch state, live type and five clicks.
 */
public interface ErrorModel {

    @NotNull
    LiveData<Boolean> visibleState();

    LiveData<Boolean> isVisible();

    LiveData<Boolean> isSwitchActive();

    LiveData<LiveType> getLiveType();

    void onStartClick();

    void onRetryClick();

    void onSwitchClick();

    void onStopClick();

    void onReportClick();
}

package app.ui.contract;

import androidx.lifecycle.MutableLiveData;

import com.jakewharton.rxrelay3.Relay;

import org.jetbrains.annotations.NotNull;


/**
 * Result screen contract: the display live data and the countdown, close and retry actions its binding reads.
 */
public interface ResultViewModel {

    @NotNull
    MutableLiveData getActionEnabled();

    @NotNull
    MutableLiveData getBadgeVisible();

    @NotNull
    MutableLiveData getIconThirdResource();

    @NotNull
    MutableLiveData getIconFirstResource();

    @NotNull
    MutableLiveData getTitleVisible();

    @NotNull
    MutableLiveData getIconVisible();

    @NotNull
    MutableLiveData getTitleText();

    @NotNull
    MutableLiveData getCountTextColor();

    @NotNull
    MutableLiveData getCountText();

    @NotNull
    MutableLiveData getTitleTextColor();

    @NotNull
    Relay getCloseAction();

    @NotNull
    Relay getRetryAction();

    /**
     * Callback for opening story details from the result screen.
     */
    @NotNull
    Object getCountDownFinishedAction();
}

package app.ui.contract;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LiveData;

import com.jakewharton.rxrelay3.Relay;

import org.jetbrains.annotations.NotNull;

/**
 * Hands-up screen contract with raise and lower streams, question, answer and timer.
 */
public interface HandsUpViewModel {

    @NotNull
    MutableLiveData titleLiveData();

    @NotNull
    Relay raiseFlow();

    @NotNull
    MutableLiveData countLiveData();

    @NotNull
    MutableLiveData timerLiveData();

    @NotNull
    Relay lowerFlow();

    @NotNull
    MutableLiveData questionLiveData();

    @NotNull
    MutableLiveData answerLiveData();

    @NotNull
    LiveData progressState();

    @NotNull
    MutableLiveData resultLiveData();

    @NotNull
    MutableLiveData isVisible();

    @NotNull
    MutableLiveData buttonLiveData();

    @NotNull
    Relay closeFlow();

    @NotNull
    MutableLiveData messageLiveData();

    @NotNull
    MutableLiveData imageLiveData();

    @NotNull
    LiveData loadingState();
}

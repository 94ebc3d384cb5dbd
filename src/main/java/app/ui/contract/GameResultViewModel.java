package app.ui.contract;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LiveData;

import app.inputdialog.DelegatingCallback;

import event.Flow2;

import app.callbacks3.MultiCallbackB;

import org.jetbrains.annotations.NotNull;

/**
 * Game result contract with score, rank, reward, close and retry streams and callbacks.
 */
public interface GameResultViewModel {

    @NotNull MutableLiveData scoreLiveData();

    @NotNull MutableLiveData rankLiveData();

    @NotNull
    MutableLiveData rewardLiveData();

    @NotNull
    LiveData loadingState();

    @NotNull
    LiveData errorState();

    @NotNull
    MutableLiveData messageLiveData();

    @NotNull
    Flow2 closeFlow();

    @NotNull
    Flow2 retryFlow();

    @NotNull
    DelegatingCallback delegatingCallback();

    @NotNull
    MultiCallbackB multiCallback();
}

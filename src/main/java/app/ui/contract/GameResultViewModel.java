package app.ui.contract;

import androidx.lifecycle.O_2;
import androidx.lifecycle.U_2;

import app.inputdialog.DelegatingCallback;

import event.Flow2;

import app.callbacks3.MultiCallbackB;

import org.jetbrains.annotations.NotNull;

/**
 * Game result contract with score, rank, reward, close and retry streams and callbacks.
 */
public interface GameResultViewModel {

    @NotNull O_2 scoreLiveData();

    @NotNull O_2 rankLiveData();

    @NotNull
    O_2 rewardLiveData();

    @NotNull
    U_2 loadingState();

    @NotNull
    U_2 errorState();

    @NotNull
    O_2 messageLiveData();

    @NotNull
    Flow2 closeFlow();

    @NotNull
    Flow2 retryFlow();

    @NotNull
    DelegatingCallback delegatingCallback();

    @NotNull
    MultiCallbackB multiCallback();
}

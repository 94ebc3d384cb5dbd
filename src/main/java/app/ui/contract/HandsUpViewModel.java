package app.ui.contract;

import androidx.lifecycle.O_2;
import androidx.lifecycle.U_2;

import event.Flow2;

import org.jetbrains.annotations.NotNull;

/**
 * Hands-up screen contract with raise and lower streams, question, answer and timer.
 */
public interface HandsUpViewModel {

    @NotNull
    O_2 titleLiveData();

    @NotNull
    Flow2 raiseFlow();

    @NotNull
    O_2 countLiveData();

    @NotNull
    O_2 timerLiveData();

    @NotNull
    Flow2 lowerFlow();

    @NotNull
    O_2 questionLiveData();

    @NotNull
    O_2 answerLiveData();

    @NotNull
    U_2 progressState();

    @NotNull
    O_2 resultLiveData();

    @NotNull
    O_2 isVisible();

    @NotNull
    O_2 buttonLiveData();

    @NotNull
    Flow2 closeFlow();

    @NotNull
    O_2 messageLiveData();

    @NotNull
    O_2 imageLiveData();

    @NotNull
    U_2 loadingState();
}

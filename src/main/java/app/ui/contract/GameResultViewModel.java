package app.ui.contract;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LiveData;


import com.jakewharton.rxrelay3.Relay;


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
    Relay closeFlow();

    @NotNull
    Relay retryFlow();

    @NotNull
    Object delegatingCallback();

    @NotNull
    Object multiCallback();
}

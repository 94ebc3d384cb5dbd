package app.ui.contract;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LiveData;


import com.jakewharton.rxrelay3.Relay;


import org.jetbrains.annotations.NotNull;

/**
 * Game result contract (hands_up_result_view, GameResultBinding9's game result model): message,
 * countdown and animation state, layout and message alpha, and the root, button, countdown click
 * and countdown finish events.
 */
public interface GameResultViewModel {

    @NotNull MutableLiveData<Boolean> getMessageVisibleLiveData();

    @NotNull MutableLiveData<Boolean> getCountDownEnabledLiveData();

    @NotNull
    MutableLiveData<Boolean> getAnimationVisibleLiveData();

    @NotNull
    LiveData<Float> getLayoutAlphaLiveData();

    @NotNull
    LiveData<Float> getMessageAlphaLiveData();

    @NotNull
    MutableLiveData<CharSequence> getMessageTextLiveData();

    @NotNull
    Relay getRootClickEvent();

    @NotNull
    Relay getButtonClickEvent();

    @NotNull
    Object getCountDownClickEvent();

    @NotNull
    Object getCountDownFinishEvent();
}

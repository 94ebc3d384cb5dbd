package app.ui.contract;

import androidx.lifecycle.MutableLiveData;

import com.jakewharton.rxrelay3.Relay;

import org.jetbrains.annotations.NotNull;


/**
 * Result screen contract made of display live data plus close and share streams.
 */
public interface ResultViewModel {

    @NotNull
    MutableLiveData titleLiveData();

    @NotNull
    MutableLiveData subtitleLiveData();

    @NotNull
    MutableLiveData imageLiveData();

    @NotNull
    MutableLiveData nameLiveData();

    @NotNull
    MutableLiveData dateLiveData();

    @NotNull
    MutableLiveData countLiveData();

    @NotNull
    MutableLiveData statusLiveData();

    @NotNull
    MutableLiveData messageLiveData();

    @NotNull
    MutableLiveData buttonLiveData();

    @NotNull
    MutableLiveData visibleLiveData();

    @NotNull
    Relay closeFlow();

    @NotNull
    Relay shareFlow();

    /**
     * Callback for opening story details from the result screen.
     */
    @NotNull
    Object storyDetailCallback();
}

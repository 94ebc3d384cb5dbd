package app.ui.contract;

import androidx.lifecycle.MutableLiveData;

import org.jetbrains.annotations.NotNull;

import app.cart.putin.DispatchingCallback;
import app.cart.putin.ForwardingCallback;

/** Exposes call state to observers */
public interface CallState {

    /**
     * Observable call status.
     */
    @NotNull MutableLiveData getCallStatusLiveData();

    /**
     * Flow of call events.
     */
    @NotNull ForwardingCallback getCallFlow();

    @NotNull MutableLiveData getMuteLiveData();

    @NotNull MutableLiveData getSpeakerLiveData();

    /**
     * Flow of video events.
     */
    @NotNull DispatchingCallback getVideoFlow();

    @NotNull MutableLiveData getHoldLiveData();

    @NotNull MutableLiveData getTransferLiveData();
}

package app.ui.contract;

import androidx.lifecycle.O_2;

import org.jetbrains.annotations.NotNull;

import app.cart.putin.DispatchingCallback;
import app.cart.putin.ForwardingCallback;

/** Exposes call state to observers */
public interface CallState {

    /**
     * Observable call status.
     */
    @NotNull O_2 getCallStatusLiveData();

    /**
     * Flow of call events.
     */
    @NotNull ForwardingCallback getCallFlow();

    @NotNull O_2 getMuteLiveData();

    @NotNull O_2 getSpeakerLiveData();

    /**
     * Flow of video events.
     */
    @NotNull DispatchingCallback getVideoFlow();

    @NotNull O_2 getHoldLiveData();

    @NotNull O_2 getTransferLiveData();
}

/*
 * Groups call-screen state into writable LiveData holders for status, mute, speaker, hold and
 * transfer. The call and video sources are typed only as Object.
 */
package app.ui.contract;

import androidx.lifecycle.MutableLiveData;

import org.jetbrains.annotations.NotNull;


/** Exposes call state to observers */
public interface CallState {

    @NotNull MutableLiveData getCallStatusLiveData();

    @NotNull Object getCallFlow();

    @NotNull MutableLiveData getMuteLiveData();

    @NotNull MutableLiveData getSpeakerLiveData();

    @NotNull Object getVideoFlow();

    @NotNull MutableLiveData getHoldLiveData();

    @NotNull MutableLiveData getTransferLiveData();
}

package app.ui.contract;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.LiveData;

import androidx.lifecycle.MutableLiveData;

import com.jakewharton.rxrelay3.Relay;

import app.search2.ForwardingHandler;

import app.media.MediaInfo;

import app.callback4.DispatchCallback;

import org.jetbrains.annotations.NotNull;

import billing.consume.ConsumeAction;

/**
 * Media contract with navigation, media info, playback commands and sharing.
 */
public interface MediaViewModel {

    @NotNull
    DispatchCallback navigationTarget();

    @NotNull
    LiveData navigationState();

    @NotNull
    ForwardingHandler mediaSource();

    @NotNull
    MediaInfo mediaInfo();

    @NotNull
    MediatorLiveData mediaTitle();

    @NotNull
    LiveData titleState();

    @NotNull
    Relay playbackFlow();

    @NotNull
    MutableLiveData playCommand();

    /**
     * Consume action used for sharing.
     */
    @NotNull
    ConsumeAction shareInfo();

    @NotNull
    MutableLiveData pauseCommand();

    @NotNull
    LiveData loadingState();
}

/*
 * Media screen contract. Navigation, title and loading state are LiveData, play and pause commands
 * are writable, and playback events go through a Relay. mediaInfo returns a plain MediaInfo value
 * rather than an observable.
 */
package app.ui.contract;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.LiveData;

import androidx.lifecycle.MutableLiveData;

import com.jakewharton.rxrelay3.Relay;


import app.media.MediaInfo;


import org.jetbrains.annotations.NotNull;


public interface MediaViewModel {

    @NotNull
    Object navigationTarget();

    @NotNull
    LiveData navigationState();

    @NotNull
    Object mediaSource();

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

    @NotNull
    Object shareInfo();

    @NotNull
    MutableLiveData pauseCommand();

    @NotNull
    LiveData loadingState();
}

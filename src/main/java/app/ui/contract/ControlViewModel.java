/*
 * Video player controls contract. Relays carry play, pause, seek and replay requests, and LiveData
 * report captions, controls, position, volume and fullscreen. Duration, buffering and quality are
 * writable MutableLiveData.
 */
package app.ui.contract;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.media3.common.Metadata;

import androidx.lifecycle.MediatorLiveData;

import co.dalleno.common.ui.widget.player.VideoPlayerView;

import com.jakewharton.rxrelay3.Relay;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import io.reactivex.rxjava3.functions.Consumer;

public interface ControlViewModel {

    /**
     * Media3 Metadata is pushed in through this RxJava Consumer, whose accept is declared to
     * throw.
     */
    @NotNull
    Consumer<Metadata> metadataEvents();

    @NotNull
    Relay playFlow();

    @NotNull
    Relay pauseFlow();

    @NotNull
    LiveData<List<String>> captionsLiveData();

    @NotNull
    LiveData controlsState();

    @NotNull
    MutableLiveData durationLiveData();

    @NotNull
    LiveData positionState();

    @NotNull
    Relay seekFlow();

    @NotNull
    MutableLiveData bufferingLiveData();

    @NotNull
    LiveData<Float> volumeLiveData();

    @NotNull
    LiveData fullscreenState();

    /**
     * A MediatorLiveData of VideoPlayerView.PlayerState, so it can combine other LiveData sources.
     */
    @NotNull
    MediatorLiveData<VideoPlayerView.PlayerState> playbackState();

    @NotNull
    MutableLiveData qualityLiveData();

    @NotNull
    Relay replayFlow();
}

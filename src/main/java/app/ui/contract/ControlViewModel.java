package app.ui.contract;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.O_2;
import androidx.lifecycle.U_2;
import androidx.media3.common.Metadata;

import binding.ObservableValue;

import co.dalleno.common.ui.widget.player.VideoPlayerView;

import event.Flow2;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import stream.Consumer2;

/**
 * Video controls contract for play, pause, seek, captions, volume and quality.
 */
public interface ControlViewModel {

    /**
     * Receives media metadata events from the player.
     */
    @NotNull
    Consumer2<Metadata> metadataEvents();

    @NotNull
    Flow2 playFlow();

    @NotNull
    Flow2 pauseFlow();

    @NotNull
    LiveData<List<String>> captionsLiveData();

    @NotNull
    U_2 controlsState();

    @NotNull
    O_2 durationLiveData();

    @NotNull
    U_2 positionState();

    @NotNull
    Flow2 seekFlow();

    @NotNull
    O_2 bufferingLiveData();

    /**
     * Volume is published as a float.
     */
    @NotNull
    LiveData<Float> volumeLiveData();

    @NotNull
    U_2 fullscreenState();

    /**
     * Observable playback state of the player view.
     */
    @NotNull
    ObservableValue<VideoPlayerView.PlaybackState> playbackState();

    @NotNull
    O_2 qualityLiveData();

    @NotNull
    Flow2 replayFlow();
}

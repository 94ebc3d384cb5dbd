/*
 * Declares the same four members as PlaybackControls: an observed playlist, an observed
 * play-when-ready flag, a status text with no non-null marker and a Unit PublishRelay for player
 * events.
 */
package app.model4;

import androidx.lifecycle.LiveData;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface PlaybackState {

    @NotNull
    LiveData<List<String>> getPlaylist();

    @NotNull
    LiveData<Boolean> getPlayWhenReady();

    String getStatusText();

    @NotNull
    com.jakewharton.rxrelay3.PublishRelay<kotlin.Unit> getPlayerEvents();
}

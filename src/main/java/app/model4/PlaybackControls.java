/*
 * Player contract with an observed playlist of strings and an observed play-when-ready flag, a
 * status text without a non-null marker, and a Unit PublishRelay for player events.
 */
package app.model4;

import androidx.lifecycle.LiveData;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface PlaybackControls {

    @NotNull
    LiveData<List<String>> getPlaylist();

    @NotNull
    LiveData<Boolean> getPlayWhenReady();

    String getStatusText();

    @NotNull
    com.jakewharton.rxrelay3.PublishRelay<kotlin.Unit> getPlayerEvents();
}

package app.model4;

import androidx.lifecycle.LiveData;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import app.math.LogAccumulators;

/**
 * Binding contract for a video item: cover, thumbnail, title and labels, an info area that may be
 * hidden, the item the player logs against, its video urls and play-when-ready flag; the info and
 * play clicks go back to the model.
 */
public interface ContentPlayerModel {
    String getThumbnail();

    boolean isInfoVisible();

    String getLabel();

    String getTitle();

    String getSubLabel();

    String getCover();

    String getInfo();

    @NotNull
    LogAccumulators.LogTarget getPlaybackItem();

    @NotNull
    LiveData<List<String>> getVideoUrls();

    @NotNull
    LiveData<Boolean> getPlayWhenReady();

    void onInfoClicked();

    void onPlayClicked();
}

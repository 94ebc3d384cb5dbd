package app.model4;

import android.graphics.drawable.Drawable;

import androidx.lifecycle.LiveData;
import androidx.media3.common.Metadata;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import app.math.LogAccumulators;
import co.dalleno.common.ui.widget.player.VideoPlayerView;

/**
 * Binding contract for a player card whose values all come as LiveData: media items and list
 * items, texts, icon, cover, padding, player state, mute/audio flags and the log target; the card's
 * three clicks and the player's metadata go back to the model.
 */
public interface ContentLifecycleModel {
    @NotNull
    LiveData<List<?>> mediaItems();

    @NotNull
    LiveData<CharSequence> footer();

    @NotNull
    LiveData<String> number();

    @NotNull
    LiveData<Boolean> getPlayWhenReady();

    @NotNull
    LiveData<VideoPlayerView.PlayerState> playerState();

    @NotNull
    LiveData<Boolean> muted();

    @NotNull
    LiveData<CharSequence> label();

    @NotNull
    LiveData<Drawable> icon();

    @NotNull
    LiveData<String> coverUrl();

    @NotNull
    LiveData<Integer> padding();

    @NotNull
    LiveData<Boolean> audioEnabled();

    @NotNull
    LiveData<CharSequence> getTitle();

    @NotNull
    LiveData<CharSequence> subtitle();

    @NotNull
    LiveData<List<?>> items();

    @NotNull
    LiveData<Boolean> iconVisible();

    @NotNull
    LiveData<LogAccumulators.LogTarget> logTarget();

    void onContainerClick();

    void onNextClick();

    void onSecondaryClick();

    /**
     * Receives media3 Metadata from the playing stream.
     */
    void onMetadata(Metadata metadata);
}

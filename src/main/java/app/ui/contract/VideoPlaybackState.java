package app.ui.contract;

import androidx.lifecycle.LiveData;

import co.dalleno.common.ui.widget.player.VideoPlayerView;

import org.jetbrains.annotations.NotNull;

/**
 * Video playback contract. The playback position is a plain long read on demand, not observed.
 */
public interface VideoPlaybackState {
   @NotNull
   LiveData getCurrentTime();

   @NotNull
   LiveData getLength();

   @NotNull
   LiveData getBuffer();

   @NotNull
   LiveData getPlayState();

   @NotNull
   LiveData getTitleText();

   @NotNull
   LiveData getSubtitle();

   @NotNull
   LiveData getImageUrl();

   @NotNull
   LiveData getQualityLabel();

   long getPlaybackPosition();

   void release();

   void setPlayerListener(@NotNull VideoPlayerView.PlayerState playState);

   @NotNull
   LiveData getProgressText();

   @NotNull
   LiveData getVideoUrl();
}

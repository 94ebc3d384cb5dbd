package app.ui.contract;

import androidx.lifecycle.U_2;

import co.dalleno.common.ui.widget.player.VideoPlayerView;

import org.jetbrains.annotations.NotNull;

/**
 * Video playback contract. The playback position is a plain long read on demand, not observed.
 */
public interface VideoPlaybackState {
   @NotNull
   U_2 getCurrentTime();

   @NotNull
   U_2 getLength();

   @NotNull
   U_2 getBuffer();

   @NotNull
   U_2 getPlayState();

   @NotNull
   U_2 getTitleText();

   @NotNull
   U_2 getSubtitle();

   @NotNull
   U_2 getImageUrl();

   @NotNull
   U_2 getQualityLabel();

   long getPlaybackPosition();

   void release();

   void setPlayerListener(@NotNull VideoPlayerView.PlayerListener listener);

   @NotNull
   U_2 getProgressText();

   @NotNull
   U_2 getVideoUrl();
}

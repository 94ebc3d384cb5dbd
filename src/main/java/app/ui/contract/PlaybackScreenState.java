package app.ui.contract;

import androidx.lifecycle.O_2;
import androidx.lifecycle.U_2;

import org.jetbrains.annotations.NotNull;

/**
 * Playback contract. Control methods take no arguments, so seek gets its target from state held by
 * the implementation.
 */
public interface PlaybackScreenState {
   @NotNull
   U_2 getPlaybackTitle();

   @NotNull
   U_2 getProgress();

   @NotNull
   U_2 getDuration();

   @NotNull
   U_2 getBuffered();

   @NotNull
   U_2 getVolume();

   @NotNull
   U_2 getSpeed();

   @NotNull
   U_2 getQuality();

   @NotNull
   U_2 getCaptions();

   @NotNull
   U_2 getAudioTracks();

   @NotNull
   U_2 getSubtitleTracks();

   @NotNull
   U_2 getChapters();

   @NotNull
   O_2 getPlaybackError();

   @NotNull
   U_2 getRemaining();

   void play();

   @NotNull
   U_2 getThumbnail();

   @NotNull
   U_2 getLive();

   void pause();

   /**
    * No position parameter is passed here.
    */
   void seek();

   @NotNull
   U_2 getStatus();

   void stop();
}

/*
 * Player screen contract: title, progress, duration, buffering, volume, speed, quality, tracks,
 * chapters and status are exposed as read-only LiveData, with play, pause, seek and stop as the
 * commands.
 */
package app.ui.contract;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LiveData;

import org.jetbrains.annotations.NotNull;

public interface PlaybackScreenState {
   @NotNull
   LiveData getPlaybackTitle();

   @NotNull
   LiveData getProgress();

   @NotNull
   LiveData getDuration();

   @NotNull
   LiveData getBuffered();

   @NotNull
   LiveData getVolume();

   @NotNull
   LiveData getSpeed();

   @NotNull
   LiveData getQuality();

   @NotNull
   LiveData getCaptions();

   @NotNull
   LiveData getAudioTracks();

   @NotNull
   LiveData getSubtitleTracks();

   @NotNull
   LiveData getChapters();

   /**
    * The only writable member, so playback errors can be posted into it by holders of the
    * contract.
    */
   @NotNull
   MutableLiveData getPlaybackError();

   @NotNull
   LiveData getRemaining();

   void play();

   @NotNull
   LiveData getThumbnail();

   @NotNull
   LiveData getLive();

   void pause();

   /**
    * Takes no position argument.
    */
   void seek();

   @NotNull
   LiveData getStatus();

   void stop();

   /** Whether the page's tutorial is shown (RenteNixPlayerBinding hides the sliding panel meanwhile). */
   @NotNull
   LiveData<Boolean> isTutorialVisible();
}

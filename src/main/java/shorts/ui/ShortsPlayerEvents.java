/*
 * Playback and user-control events from the shorts player; progress arrives in milliseconds and
 * page selection by position.
 */
package shorts.ui;

public interface ShortsPlayerEvents {
   void onBuffering();

   void onCompleted();

   void onFullscreenToggled();

   void onLikeClicked();

   void onMuteToggled();

   void onPageSelected(int position);

   void onPlayEnded();

   void onPlayPaused();

   void onPlayStarted();

   void onProgressChanged(int progressMs);

   void onRetry();

   void onSeekEnded();

   void onSeekStarted();

   void onVideoSizeChanged();
}

/*
 * Combines listener registration and player events with lifecycle control and looping.
 */
package shorts.ui;

public interface ShortsPlayerListener extends VideoPlayerCallbacks, ShortsPlayerEvents {
   void onPaused();

   void onReleased();

   void onResumed();

   void onStopped();

   void setLooping(boolean looping);
}

/*
 * Immutable pair of a current position and a duration that compares by value. UNSET puts
 * C.TIME_UNSET in both fields for when no progress is known.
 */
package playerstate;

import androidx.media3.common.C;

import org.jetbrains.annotations.NotNull;

import app.adapter.DialogFactory;

public final class PlaybackProgress {
   @NotNull
   public static final PlaybackProgress UNSET = new PlaybackProgress(C.TIME_UNSET, C.TIME_UNSET);
   public final long current;
   public final long duration;

   public PlaybackProgress(long current, long duration) {
      this.current = current;
      this.duration = duration;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof PlaybackProgress)) {
         return false;
      } else {
         PlaybackProgress progress = (PlaybackProgress) other;
         long otherCurrent = progress.current;
         if (this.current != otherCurrent) {
            return false;
         } else {
            return this.duration == progress.duration;
         }
      }
   }

   @Override
   public final int hashCode() {
      // Example: current 5 and duration 10 give 5 * 31 + 10 = 165.
      return Long.hashCode(this.current) * 31 + Long.hashCode(this.duration);
   }

   @Override
   @NotNull
   public final String toString() {
      StringBuilder builder = new StringBuilder("Progress(current=");
      builder.append(this.current);
      builder.append(", duration=");
      // The builder holds the text up to duration=, and DialogFactory.appendAndBuild receives the
      // duration and the closing parenthesis to finish it.
      return DialogFactory.appendAndBuild(this.duration, ")", builder);
   }
}

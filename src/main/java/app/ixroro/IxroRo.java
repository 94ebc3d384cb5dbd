/*
 * Immutable value holding a creation time, a start time and an end time. It also holds the start
 * and end converted from seconds to milliseconds at construction. equals, hashCode and toString
 * use only the three given fields; the converted pair follows from them, so equal objects still
 * hash alike.
 */
package app.ixroro;

import app.adapter.DialogFactory;

import hashing.LongHashCombiner;

import java.util.concurrent.TimeUnit;

import org.jetbrains.annotations.NotNull;

public final class IxroRo {
   public final long createdAt;
   public final long endSeconds;
   public final long endTime;
   public final long startSeconds;
   public final long startTime;

   public IxroRo(long createdAt, long startTime, long endTime) {
      this.createdAt = createdAt;
      this.startTime = startTime;
      this.endTime = endTime;
      // toMillis multiplies by 1000 and clamps to Long.MAX_VALUE or Long.MIN_VALUE on overflow;
      // for example, a startTime of 90 gives a startSeconds of 90000.
      TimeUnit seconds = TimeUnit.SECONDS;
      // The seconds fields come from startTime and endTime read as seconds, converted to whole
      // milliseconds as the player's seeks take them.
      this.startSeconds = seconds.toMillis(startTime);
      this.endSeconds = seconds.toMillis(endTime);
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      }
      if (!(other instanceof IxroRo)) {
         return false;
      }
      IxroRo spot = (IxroRo) other;
      long otherCreatedAt = spot.createdAt;
      // Fields are compared createdAt first, then startTime, then endTime, and the method returns
      // false at the first one that differs.
      if (this.createdAt != otherCreatedAt) {
         return false;
      }
      if (this.startTime != spot.startTime) {
         return false;
      }
      return this.endTime == spot.endTime;
   }

   @Override
   public final int hashCode() {
      int hash = LongHashCombiner.combine(Long.hashCode(this.createdAt) * 31, 31, this.startTime);
      return Long.hashCode(this.endTime) + hash;
   }

   @Override
   @NotNull
   public final String toString() {
      StringBuilder builder = new StringBuilder("IxroRo(createdAt=").append(this.createdAt).append(", startTime=").append(this.startTime)
              .append(", endTime=");
      return DialogFactory.appendAndBuild(this.endTime, ")", builder);
   }
}

/*
 * Holds MAX_TIMEOUT, built from a duration and its negation. Two helpers shift a long-encoded
 * duration by one nanosecond through Duration2.plus.
 */
package app.time;

import app.channel.support.LongFieldAppender;

import app.pair.ValuePair;

import app.threadlocal.Duration2;
import app.threadlocal.Duration3;
import app.threadlocal.DurationUnit;

import org.jetbrains.annotations.NotNull;

public final class TimeConstants {
   @NotNull
   public static final ValuePair MAX_TIMEOUT;

   static {
      // Built from Duration2.ZERO and its negation, passed to LongFieldAppender.append as a long
      // and a wrapped Duration2.
      long bound = Duration2.ZERO;
      long negated = Duration2.negate(bound);
      MAX_TIMEOUT = LongFieldAppender.append(bound, new Duration2(negated));
   }

   /**
    * Adds the negation of one nanosecond, so the result is one nanosecond less than the input. For
    * example, 5 ns becomes 4 ns.
    */
   public static final long plusNanosecond(long duration) {
      Duration2.DurationCompanion companion = Duration2.Companion;
      return Duration2.plus(duration, Duration2.negate(Duration3.toDuration(1, DurationUnit.NANOSECONDS)));
   }

   /**
    * Adds one nanosecond. For example, 5 ns becomes 6 ns.
    */
   public static final long plusOneNanosecond(long duration) {
      Duration2.DurationCompanion companion = Duration2.Companion;
      return Duration2.plus(duration, Duration3.toDuration(1, DurationUnit.NANOSECONDS));
   }
}

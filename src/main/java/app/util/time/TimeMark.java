/*
 * An abstract base with one nested subclass, Timestamp2, a value type around a millisecond count
 * that decides its equality, hash and text.
 */
package app.util.time;

import java.util.Date;

import org.jetbrains.annotations.NotNull;

public abstract class TimeMark {

    public static final class Timestamp2 extends TimeMark {
        public final long milliseconds;

        /**
         * Accepts any long, negative ones included.
         */
        public Timestamp2(long milliseconds) {
            this.milliseconds = milliseconds;
        }

        @NotNull
        public final Date toDate() {
            // Returns a new Date on each call, so a caller that changes the returned Date leaves
            // this value untouched; Date reads the count as milliseconds since the epoch.
            return new Date(this.milliseconds);
        }

        @Override
        public final boolean equals(Object obj) {
            // Equal only to itself or to another Timestamp2 with the same count; null fails the
            // instanceof test and gives false.
            if (this != obj) {
                if (!(obj instanceof Timestamp2)) {
                    return false;
                }
                return this.milliseconds == ((Timestamp2) obj).milliseconds;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return Long.hashCode(this.milliseconds);
        }

        @Override
        @NotNull
        public final String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append("Timestamp(milliseconds=");
            // The text uses the name Timestamp, not Timestamp2: a count of 1500 gives
            // "Timestamp(milliseconds=1500)".
            return sb.append(this.milliseconds).append(")").toString();
        }
    }
}

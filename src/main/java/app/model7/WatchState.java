/*
 * States a watch can be in: Idle and Completed are singletons without data, and NotWatched carries
 * one long threshold compared by value.
 */
package app.model7;


import org.jetbrains.annotations.NotNull;

public interface WatchState {

    /** No watch state held for the live (LiveRepositoryImpl.clearUserSession sets it). */
    public static final class Idle implements WatchState {
        /**
         * Idle keeps Object's identity-based equals and hashCode, so an Idle equals only the same
         * object; comparing against this INSTANCE works only while it is the one shared Idle.
         */
        @NotNull
        public static final Idle INSTANCE = new Idle();

        @Override
        @NotNull
        public final String toString() {
            return "Idle";
        }
    }

    /**
     * Any Completed equals any other and all share one constant hash, so a separately constructed
     * Completed still matches INSTANCE.
     */
    public static final class Completed implements WatchState {
        @NotNull
        public static final Completed INSTANCE = new Completed();

        @Override
        public final boolean equals(Object o) {
            return this == o || o instanceof Completed;
        }

        @Override
        public final int hashCode() {
            return -992756129;
        }

        @Override
        @NotNull
        public final String toString() {
            return "Completed";
        }
    }

    public static final class NotWatched implements WatchState {
        /**
         * Equality and hash come from this value alone; NotWatched(5000) equals another
         * NotWatched(5000) but not NotWatched(6000).
         */
        public final long watchThresholdMillis;

        public NotWatched(long watchThresholdMillis) {
            this.watchThresholdMillis = watchThresholdMillis;
        }

        @Override
        public final boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof NotWatched)) return false;
            NotWatched other = (NotWatched) o;
            return this.watchThresholdMillis == other.watchThresholdMillis;
        }

        @Override
        public final int hashCode() {
            // Long.hashCode XORs the high and low 32 bits of the threshold.
            return Long.hashCode(this.watchThresholdMillis);
        }

        @Override
        @NotNull
        public final String toString() {
            StringBuilder sb = new StringBuilder("NotWatched(watchThresholdMillis=");
            return sb.append(this.watchThresholdMillis).append(")").toString();
        }
    }
}

/*
 * Immutable pair of a cart count and a notification count, with value equality, hashing and a
 * readable string form; every constructor ends in the two-long constructor.
 */
package app.feed.state;

import org.jetbrains.annotations.NotNull;

public final class FeedTitleState {
    public final long cartCount;
    public final long notificationCount;

    /**
     * Chains through the int constructor, so both counts start at zero.
     */
    public FeedTitleState() {
        this(0);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FeedTitleState)) {
            return false;
        }
        FeedTitleState feedTitleState = (FeedTitleState) obj;
        return this.cartCount == feedTitleState.cartCount && this.notificationCount == feedTitleState.notificationCount;
    }

    @Override
    public final int hashCode() {
        // The cart hash is weighted by 31 and the notification hash is added, so cart 1 and
        // notifications 2 hash to 31 + 2 = 33.
        return Long.hashCode(this.notificationCount) + (Long.hashCode(this.cartCount) * 31);
    }

    @Override
    @NotNull
    public final String toString() {
        return "FeedTitleState(cartCount=" + this.cartCount + ", notificationCount=" + this.notificationCount + ")";
    }

    /**
     * The argument is ignored and both counts are always zero.
     */
    public FeedTitleState(int i) {
        this(0L, 0L);
    }

    public FeedTitleState(long j, long j2) {
        this.cartCount = j;
        this.notificationCount = j2;
    }
}

/*
 * Wraps one boolean flag; equality, hash and string form all come from it.
 */
package app.model7;


import org.jetbrains.annotations.NotNull;

public final class DiscoverAdditionalInfo {
    public final boolean myFollowsLive;

    public DiscoverAdditionalInfo(boolean myFollowsLive) {
        this.myFollowsLive = myFollowsLive;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof DiscoverAdditionalInfo)) return false;
        DiscoverAdditionalInfo other = (DiscoverAdditionalInfo) o;
        // Two instances are equal exactly when their flags match.
        return this.myFollowsLive == other.myFollowsLive;
    }

    @Override
    public final int hashCode() {
        // Boolean.hashCode yields 1231 for true and 1237 for false, so only those two hashes
        // occur.
        return Boolean.hashCode(this.myFollowsLive);
    }

    @Override
    @NotNull
    public final String toString() {
        StringBuilder sb = new StringBuilder("DiscoverAdditionalInfo(myFollowsLive=");
        return sb.append(this.myFollowsLive).append("").toString();
    }
}

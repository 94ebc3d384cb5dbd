/*
 * Immutable pair of flags for a scroll state, saying whether scrolling is idle and whether the
 * last item is visible, with value equality and hashing over both flags.
 */
package app.layout.model;

import org.jetbrains.annotations.NotNull;

public final class ScrollIdleResult {
    public final boolean isIdle;
    public final boolean isLastItemVisible;

    public ScrollIdleResult(boolean isIdle, boolean isLastItemVisible) {
        this.isIdle = isIdle;
        this.isLastItemVisible = isLastItemVisible;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Comparing with null or an object of any other type gives false.
        if (!(o instanceof ScrollIdleResult)) {
            return false;
        }
        ScrollIdleResult other = (ScrollIdleResult) o;
        boolean otherIdle = other.isIdle;
        if (this.isIdle != otherIdle) {
            return false;
        }
        return isLastItemVisible == other.isLastItemVisible;
    }

    @Override
    public final int hashCode() {
        // Boolean.hashCode gives 1231 for true and 1237 for false. Example: isIdle=true and
        // isLastItemVisible=false give 1231*31 + 1237 = 39398.
        int hash = Boolean.hashCode(isIdle) * 31;
        return Boolean.hashCode(isLastItemVisible) + hash;
    }

    @Override
    @NotNull
    public final String toString() {
        // Example output: ScrollIdleResult(isIdle=true, isLastItemVisible=false).
        return "ScrollIdleResult(isIdle=" + isIdle + ", isLastItemVisible=" + isLastItemVisible + ")";
    }
}

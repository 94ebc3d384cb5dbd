/*
 * Pairs maxDays with remainDays, compared and hashed by both; isModifiable decides from remainDays
 * alone.
 */
package app.model7;


import org.jetbrains.annotations.NotNull;

public final class UserNameModifiable {
    public final long maxDays;
    public final long remainDays;

    /**
     * Neither value is checked, so remainDays may exceed maxDays or be negative.
     */
    public UserNameModifiable(long maxDays, long remainDays) {
        this.maxDays = maxDays;
        this.remainDays = remainDays;
    }

    /** The user name may be changed now: no days of the waiting time remain. */
    public final boolean isModifiable() {
        // Exact comparison with zero: remainDays 0 gives true, 3 gives false, and a negative value
        // also gives false.
        return this.remainDays == 0L;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof UserNameModifiable)) return false;
        UserNameModifiable other = (UserNameModifiable) o;
        if (this.maxDays != other.maxDays) return false;
        return this.remainDays == other.remainDays;
    }

    @Override
    public final int hashCode() {
        // For example, maxDays 30 and remainDays 0 give 30*31+0 = 930, since Long.hashCode of a
        // small value is the value itself.
        int h = Long.hashCode(this.maxDays) * 31;
        return Long.hashCode(this.remainDays) + h;
    }

    @Override
    @NotNull
    public final String toString() {
        StringBuilder sb = new StringBuilder("UserNameModifiable(maxDays=")
                .append(this.maxDays)
                .append(", remainDays=");
        return sb.append(this.remainDays).append(")").toString();
    }
}

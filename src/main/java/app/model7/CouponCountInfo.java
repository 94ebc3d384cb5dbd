/*
 * Holds an applicable count and a total count, compared and hashed by both fields.
 */
package app.model7;


import org.jetbrains.annotations.NotNull;

public final class CouponCountInfo {
    public final int applicable;
    public final int total;

    /**
     * No check ties the two values; applicable may exceed total, and either may be negative.
     */
    public CouponCountInfo(int applicable, int total) {
        this.applicable = applicable;
        this.total = total;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof CouponCountInfo)) return false;
        CouponCountInfo other = (CouponCountInfo) o;
        if (this.applicable != other.applicable) return false;
        return this.total == other.total;
    }

    @Override
    public final int hashCode() {
        // Standard 31-based chain; for example, applicable 2 and total 5 give 2*31+5 = 67.
        int h = Integer.hashCode(this.applicable) * 31;
        return Integer.hashCode(this.total) + h;
    }

    @Override
    @NotNull
    public final String toString() {
        return new StringBuilder("CouponCountInfo(applicable=").append(this.applicable).append(", total=").append(this.total).append(")").toString();
    }
}

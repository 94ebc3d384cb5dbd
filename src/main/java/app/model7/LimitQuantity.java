/*
 * Pairs a stock count with an optional description, compared and hashed by both.
 */
package app.model7;


import org.jetbrains.annotations.NotNull;

public final class LimitQuantity {
    public final int stockCount;
    /** The document's description line (LimitQuantityView's sub description); null when absent. */
    public final String description;

    public LimitQuantity(int stockCount, String description) {
        this.stockCount = stockCount;
        this.description = description;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof LimitQuantity)) return false;
        LimitQuantity other = (LimitQuantity) o;
        // Objects.equals treats two null descriptions as equal and a null as unequal to any
        // string, so no null check is needed.
        return this.stockCount == other.stockCount && java.util.Objects.equals(this.description, other.description);
    }

    @Override
    public final int hashCode() {
        // Objects.hashCode gives 0 for null; for example, stockCount 3 with no description hashes
        // to 3*31+0 = 93.
        return Integer.hashCode(this.stockCount) * 31 + java.util.Objects.hashCode(this.description);
    }

    @Override
    @NotNull
    public final String toString() {
        StringBuilder sb = new StringBuilder("LimitQuantity(stockCount=");
        // A null description is appended as the text null.
        return sb.append(this.stockCount).append(", description=").append(this.description).append(")").toString();
    }
}

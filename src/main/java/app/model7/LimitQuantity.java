package app.model7;


import org.jetbrains.annotations.NotNull;

public final class LimitQuantity {
    public final int stockCount;

    public LimitQuantity(int stockCount) {
        this.stockCount = stockCount;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof LimitQuantity)) return false;
        LimitQuantity other = (LimitQuantity) o;
        return this.stockCount == other.stockCount;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.stockCount);
    }

    @Override
    @NotNull
    public final String toString() {
        StringBuilder sb = new StringBuilder("LimitQuantity(stockCount=");
        return sb.append(this.stockCount).append(")").toString();
    }
}

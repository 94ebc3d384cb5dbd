/*
 * Pairs a review count with an average, compared and hashed by both; the no-argument constructor
 * gives 0 and 0.0.
 */
package app.model7;

import org.jetbrains.annotations.NotNull;

public final class SellerReview {
    public final long reviewCount;
    public final double reviewAverage;

    public SellerReview() {
        this(0L, 0.0d);
    }

    public SellerReview(long reviewCount, double reviewAverage) {
        this.reviewCount = reviewCount;
        this.reviewAverage = reviewAverage;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof SellerReview)) return false;
        SellerReview other = (SellerReview) o;
        if (this.reviewCount != other.reviewCount) return false;
        // Double.compare makes two NaN averages equal and keeps 0.0 apart from -0.0, matching
        // Double.hashCode.
        return Double.compare(this.reviewAverage, other.reviewAverage) == 0;
    }

    @Override
    public final int hashCode() {
        int h = Long.hashCode(this.reviewCount) * 31;
        // For example, reviewCount 3 and average 0.0 give 3*31+0 = 93.
        return Double.hashCode(this.reviewAverage) + h;
    }

    @Override
    @NotNull
    public final String toString() {
        return "SellerReview(reviewCount=" + this.reviewCount + ", reviewAverage=" + this.reviewAverage + ")";
    }
}

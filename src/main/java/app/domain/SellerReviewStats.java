/*
 * Holds a seller's review count and average, and derives from them a one-decimal display average
 * and an empty-review flag at construction. Equality and hashing use only the two inputs, since
 * the derived fields follow from them.
 */
package app.domain;

import org.jetbrains.annotations.NotNull;

public final class SellerReviewStats {

    public final long reviewCount;
    public final double reviewAverage;
    public final double roundedAverage;
    public final boolean hasNoReviews;

    public SellerReviewStats(long reviewCount, double reviewAverage) {
        this.reviewCount = reviewCount;
        this.reviewAverage = reviewAverage;
        // Rounds to one decimal with half-to-even ties: 4.26 gives 42.6, rint 43, so 4.3; 4.25
        // gives 42.5, rint 42, so 4.2.
        this.roundedAverage = Math.rint(((double) 10) * reviewAverage) / ((double) 10);
        this.hasNoReviews = reviewCount == 0 && reviewAverage == 0.0;
    }

    @NotNull
    public String toString() {
        return "SellerReviewDomain(reviewCount=" + this.reviewCount + ", reviewAverage=" + this.reviewAverage + ")";
    }

    public int hashCode() {
        return (Long.hashCode(this.reviewCount) * 31) + Double.hashCode(this.reviewAverage);
    }

    public boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof SellerReviewStats)) {
                return false;
            }
            SellerReviewStats sellerReviewDomain = (SellerReviewStats) other;
            if (this.reviewCount != sellerReviewDomain.reviewCount || Double.compare(this.reviewAverage, sellerReviewDomain.reviewAverage) != 0) {
                return false;
            }
        }
        return true;
    }
}

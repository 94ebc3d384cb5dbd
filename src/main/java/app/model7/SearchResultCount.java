/*
 * Holds four totals, for users, content, reviews and products. They are compared field by field
 * and hashed with a multiply-by-31 chain.
 */
package app.model7;


import org.jetbrains.annotations.NotNull;

public final class SearchResultCount {
    public final int totalUser;
    public final int totalContent;
    public final int totalReview;
    public final int totalProduct;

    public SearchResultCount(int totalUser, int totalContent, int totalReview, int totalProduct) {
        this.totalUser = totalUser;
        this.totalContent = totalContent;
        this.totalReview = totalReview;
        this.totalProduct = totalProduct;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof SearchResultCount)) return false;
        SearchResultCount other = (SearchResultCount) o;
        // Fields are checked in declaration order, and the first mismatch returns false.
        if (this.totalUser != other.totalUser) return false;
        if (this.totalContent != other.totalContent) return false;
        if (this.totalReview != other.totalReview) return false;
        return this.totalProduct == other.totalProduct;
    }

    @Override
    public final int hashCode() {
        // For totals 1, 2, 3 and 4 the chain runs 1*31 = 31, then (2+31)*31 = 1023, then
        // (3+1023)*31 = 31806, then 4+31806 = 31810. Large totals wrap around in int arithmetic
        // without error. Changing the field order changes every hash.
        int h = Integer.hashCode(this.totalUser) * 31;
        h = (Integer.hashCode(this.totalContent) + h) * 31;
        h = (Integer.hashCode(this.totalReview) + h) * 31;
        return Integer.hashCode(this.totalProduct) + h;
    }

    @Override
    @NotNull
    public final String toString() {
        return new StringBuilder("SearchResultCount(totalUser=")
                .append(this.totalUser)
                .append(", totalContent=")
                .append(this.totalContent)
                .append(", totalReview=")
                .append(this.totalReview)
                .append(", totalProduct=").append(this.totalProduct).append(")").toString();
    }
}

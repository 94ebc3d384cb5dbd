/*
 * Immutable wrapper for one review sequence number with value equality, hashing and text.
 */
package app.review.report;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ReviewReportParamData {
    public final long reviewSeq;

    public ReviewReportParamData(long reviewSeq) {
        this.reviewSeq = reviewSeq;
    }

    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ReviewReportParamData)) {
            return false;
        }
        return this.reviewSeq == ((ReviewReportParamData) obj).reviewSeq;
    }

    public int hashCode() {
        // Folds the 64-bit value into an int by XOR of its high and low halves, so small
        // non-negative values hash to themselves, e.g. 7 gives 7.
        return Long.hashCode(this.reviewSeq);
    }

    @NotNull
    public String toString() {
        return "ReviewReportParamData(reviewSeq=" + this.reviewSeq + ')';
    }
}

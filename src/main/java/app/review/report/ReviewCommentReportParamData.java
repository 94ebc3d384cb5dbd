/*
 * Immutable key pairing a review sequence with a comment sequence, with value-based equality,
 * hashing and text.
 */
package app.review.report;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ReviewCommentReportParamData {
    public final long commentSeq;

    public final long reviewSeq;

    /**
     * Argument order is review first, then comment, the reverse of the field declarations.
     */
    public ReviewCommentReportParamData(long reviewSeq, long commentSeq) {
        this.reviewSeq = reviewSeq;
        this.commentSeq = commentSeq;
    }

    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ReviewCommentReportParamData)) {
            return false;
        }
        ReviewCommentReportParamData reviewCommentReportParamData = (ReviewCommentReportParamData) obj;
        return this.reviewSeq == reviewCommentReportParamData.reviewSeq && this.commentSeq == reviewCommentReportParamData.commentSeq;
    }

    public int hashCode() {
        // Combines both values with factor 31, e.g. reviewSeq 1 and commentSeq 2 give 1 * 31 + 2 =
        // 33.
        return (Long.hashCode(this.reviewSeq) * 31) + Long.hashCode(this.commentSeq);
    }

    @NotNull
    public String toString() {
        return "ReviewCommentReportParamData(reviewSeq=" + this.reviewSeq + ", commentSeq=" + this.commentSeq + ')';
    }
}

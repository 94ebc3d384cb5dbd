/*
 * Immutable value holding six yes-or-no flags for influencer-related notification categories.
 * Equality, hashing and the string form all cover the six fields in declaration order.
 */
package app.notification;

import org.jetbrains.annotations.NotNull;

public final class NotificationInfluencerData {
    public final boolean isContentCommentPush;
    public final boolean isLikePush;
    public final boolean isFollowPush;
    public final boolean isInquiryPush;
    public final boolean isReviewPush;
    public final boolean isSponsorship;

    /**
     * Any combination of flags is accepted and stored unchanged.
     */
    public NotificationInfluencerData(boolean isContentCommentPush, boolean isLikePush, boolean isFollowPush, boolean isInquiryPush, boolean isReviewPush, boolean isSponsorship) {
        this.isContentCommentPush = isContentCommentPush;
        this.isLikePush = isLikePush;
        this.isFollowPush = isFollowPush;
        this.isInquiryPush = isInquiryPush;
        this.isReviewPush = isReviewPush;
        this.isSponsorship = isSponsorship;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Rejects null and any other type in one check, because instanceof is false for null.
        if (!(obj instanceof NotificationInfluencerData)) {
            return false;
        }
        NotificationInfluencerData notificationInfluencerData = (NotificationInfluencerData) obj;
        // Instances are equal only when all six flags match pair by pair.
        if (this.isContentCommentPush != notificationInfluencerData.isContentCommentPush || this.isLikePush != notificationInfluencerData.isLikePush || this.isFollowPush != notificationInfluencerData.isFollowPush || this.isInquiryPush != notificationInfluencerData.isInquiryPush || this.isReviewPush != notificationInfluencerData.isReviewPush || this.isSponsorship != notificationInfluencerData.isSponsorship) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Each flag contributes 1231 when true and 1237 when false. With isContentCommentPush
        // false and isLikePush true, the first two fields give 1237 * 31 + 1231 = 39578 before the
        // next field is folded in.
        int result = Boolean.hashCode(this.isContentCommentPush);
        result = result * 31 + Boolean.hashCode(this.isLikePush);
        result = result * 31 + Boolean.hashCode(this.isFollowPush);
        result = result * 31 + Boolean.hashCode(this.isInquiryPush);
        result = result * 31 + Boolean.hashCode(this.isReviewPush);
        result = result * 31 + Boolean.hashCode(this.isSponsorship);
        return result;
    }

    @Override
    @NotNull
    public String toString() {
        // Prints the class name, an opening parenthesis and name=value for each of the six flags,
        // separated by commas.
        StringBuilder sb = new StringBuilder("NotificationInfluencerData(isContentCommentPush=");
        sb.append(this.isContentCommentPush);
        sb.append(", isLikePush=");
        sb.append(this.isLikePush);
        sb.append(", isFollowPush=");
        sb.append(this.isFollowPush);
        sb.append(", isInquiryPush=");
        sb.append(this.isInquiryPush);
        sb.append(", isReviewPush=");
        sb.append(this.isReviewPush);
        sb.append(", isSponsorship=");
        sb.append(this.isSponsorship);
        return sb.toString();
    }
}

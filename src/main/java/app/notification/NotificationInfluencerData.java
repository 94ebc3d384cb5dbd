package app.notification;

import hashing.BooleanHashCombiner;
import strings.ToStringHelper;

import org.jetbrains.annotations.NotNull;

public final class NotificationInfluencerData {
    public final boolean isContentCommentPush;
    public final boolean isLikePush;
    public final boolean isFollowPush;
    public final boolean isInquiryPush;
    public final boolean isReviewPush;
    public final boolean isSponsorship;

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
        if (!(obj instanceof NotificationInfluencerData)) {
            return false;
        }
        NotificationInfluencerData notificationInfluencerData = (NotificationInfluencerData) obj;
        if (this.isContentCommentPush != notificationInfluencerData.isContentCommentPush || this.isLikePush != notificationInfluencerData.isLikePush || this.isFollowPush != notificationInfluencerData.isFollowPush || this.isInquiryPush != notificationInfluencerData.isInquiryPush || this.isReviewPush != notificationInfluencerData.isReviewPush || this.isSponsorship != notificationInfluencerData.isSponsorship) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return Boolean.hashCode(this.isSponsorship) + BooleanHashCombiner.combine(BooleanHashCombiner.combine(BooleanHashCombiner.combine(BooleanHashCombiner.combine(Boolean.hashCode(this.isContentCommentPush) * 31, 31, this.isLikePush), 31, this.isFollowPush), 31, this.isInquiryPush), 31, this.isReviewPush);
    }

    @Override
    @NotNull
    public String toString() {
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
        return ToStringHelper.appendAndBuild(sb, this.isSponsorship, "");
    }
}

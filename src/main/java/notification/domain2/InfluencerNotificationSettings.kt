package notification.domain2

/**
 * The influencer-specific push settings, one flag per category.
 */
data class InfluencerNotificationSettings(
	val isContentCommentPush: Boolean,
	val isLikePush: Boolean,
	val isFollowPush: Boolean,
	val isInquiryPush: Boolean,
	val isReviewPush: Boolean,
	val isSponsorShipPush: Boolean,
)

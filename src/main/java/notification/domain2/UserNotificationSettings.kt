package notification.domain2

/**
 * The user's common push settings, one flag per category.
 */
data class UserNotificationSettings(
	val isLivePush: Boolean,
	val isMarketingPush: Boolean,
	val isNoticePush: Boolean,
	val isPostPush: Boolean,
	val isStoryPush: Boolean,
	val isShoppingPush: Boolean,
	val isNightRecommendPush: Boolean,
	val isKeywordPush: Boolean,
	val isWishPush: Boolean,
	val isCartPush: Boolean,
)

/*
 * Holds the general and influencer notification settings together as one value with data-class
 * equality.
 */
package notification.domain2

data class NotificationSettingsDomain(
	val common: UserNotificationSettings,
	val influencer: InfluencerNotificationSettings,
)

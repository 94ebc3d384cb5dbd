/*
 * Builds one NotificationSettingsDomain by copying the user flags from NotificationCommonData into
 * its common part and the influencer flags from NotificationInfluencerData into its influencer
 * part.
 */
package app.notification.usecase

import app.notification.NotificationCommonData
import app.notification.NotificationInfluencerData
import notification.domain2.InfluencerNotificationSettings
import notification.domain2.NotificationSettingsDomain
import notification.domain2.UserNotificationSettings

class GetSettingsCombineContinuation {
    /**
     * Though marked suspend, the body makes no suspending calls and only assembles the result from
     * its two arguments.
     */
    suspend operator fun invoke(
        notificationSettings: NotificationCommonData,
        appSettings: NotificationInfluencerData,
    ): NotificationSettingsDomain {
        // Fields map by matching name except sponsorship, where isSponsorship feeds
        // isSponsorShipPush; a flag added to either source type is not carried over unless it is
        // listed here.
        return NotificationSettingsDomain(
            common = UserNotificationSettings(
                isLivePush = notificationSettings.isLivePush,
                isMarketingPush = notificationSettings.isMarketingPush,
                isNoticePush = notificationSettings.isNoticePush,
                isPostPush = notificationSettings.isPostPush,
                isStoryPush = notificationSettings.isStoryPush,
                isShoppingPush = notificationSettings.isShoppingPush,
                isNightRecommendPush = notificationSettings.isNightRecommendPush,
                isKeywordPush = notificationSettings.isKeywordPush,
                isWishPush = notificationSettings.isWishPush,
                isCartPush = notificationSettings.isCartPush
            ),
            influencer = InfluencerNotificationSettings(
                isContentCommentPush = appSettings.isContentCommentPush,
                isLikePush = appSettings.isLikePush,
                isFollowPush = appSettings.isFollowPush,
                isInquiryPush = appSettings.isInquiryPush,
                isReviewPush = appSettings.isReviewPush,
                isSponsorShipPush = appSettings.isSponsorship
            )
        )
    }
}

package app.notification2

import app.notification.NotificationCommonData
import app.notification.NotificationInfluencerData
import kotlinx.coroutines.flow.Flow

/**
 * Combined views for the common and influencer settings; each setter takes one flag for a single
 * category and suspends until the write completes.
 */
interface NotificationSettingsStore {

    // Fetches the settings and stores them, so the flows below emit them.
    suspend fun load()

    fun commonSettings(): Flow<NotificationCommonData>

    fun influencerSettings(): Flow<NotificationInfluencerData>

    suspend fun setLivePush(isSelected: Boolean)

    suspend fun setMarketingPush(isSelected: Boolean)

    suspend fun setNoticePush(isSelected: Boolean)

    suspend fun setPostPush(isSelected: Boolean)

    suspend fun setStoryPush(isSelected: Boolean)

    suspend fun setShoppingPush(isSelected: Boolean)

    suspend fun setNightRecommendPush(isSelected: Boolean)

    suspend fun setKeywordPush(isSelected: Boolean)

    suspend fun setWishPush(isSelected: Boolean)

    suspend fun setCartPush(isSelected: Boolean)

    suspend fun setContentCommentPush(isSelected: Boolean)

    suspend fun setLikePush(isSelected: Boolean)

    suspend fun setFollowPush(isSelected: Boolean)

    suspend fun setInquiryPush(isSelected: Boolean)

    suspend fun setReviewPush(isSelected: Boolean)

    suspend fun saveSettings(isSelected: Boolean)
}

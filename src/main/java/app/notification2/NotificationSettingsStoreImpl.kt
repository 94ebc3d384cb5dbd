/*
 * Keeps the notification settings in two local preference stores in step with the settings API.
 * load copies one full server response into both stores, the two combined flows read one flag per
 * key back out of those stores, and each setter sends one flag to the server before writing the
 * same flag locally. The stores are the only state shared between load, the setters and the flows,
 * so a flag written by any of them is what the flows read next.
 */
package app.notification2

import app.notification.CommonSettingKey
import app.notification.DeviceKey
import app.notification.NotificationCommonData
import app.notification.NotificationInfluencerData
import app.notification.datastore.NotificationCommonSettingsDataStore
import app.notification.datastore.NotificationInfluencerSettingsDataStore
import co.dalleno.notification.data.source.remote.api.BooleanValueRequestBody
import kotlinx.coroutines.flow.Flow
import notification3.NotificationSettingsApi

/**
 * The notification settings: the server holds them, the two preference stores keep the last known
 * values for the flows. Each setter PATCHes the server first and stores the flag once that
 * succeeded (as the Rx settings repository does), so a failed call leaves the stored flag as it was.
 */
class NotificationSettingsStoreImpl(
    private val api: NotificationSettingsApi,
    private val commonDataStore: NotificationCommonSettingsDataStore,
    private val influencerDataStore: NotificationInfluencerSettingsDataStore,
) : NotificationSettingsStore {

    /**
     * One API call fetches every setting; if getNotificationSettings throws, the exception reaches
     * the caller and neither store is written. The common flags are written one key at a time, in
     * the order below.
     */
    override suspend fun load() {
        val response = api.getNotificationSettings()
        val common = response.settings
        commonDataStore.setValue(common.livePush, CommonSettingKey.LIVE_PUSH)
        commonDataStore.setValue(common.marketingPush, CommonSettingKey.MARKETING_PUSH)
        commonDataStore.setValue(common.noticePush, CommonSettingKey.NOTICE_PUSH)
        commonDataStore.setValue(common.postPush, CommonSettingKey.POST_PUSH)
        commonDataStore.setValue(common.storyPush, CommonSettingKey.STORY_PUSH)
        commonDataStore.setValue(common.shoppingPush, CommonSettingKey.SHOPPING_PUSH)
        // The response calls this flag nightPush while the store key is NIGHT_RECOMMEND_PUSH;
        // setNightRecommendPush uses the same pairing through setNightPushEnabled.
        commonDataStore.setValue(common.nightPush, CommonSettingKey.NIGHT_RECOMMEND_PUSH)
        commonDataStore.setValue(common.keywordPush, CommonSettingKey.KEYWORD_PUSH)
        commonDataStore.setValue(common.wishPush, CommonSettingKey.WISH_PUSH)
        commonDataStore.setValue(common.cartPush, CommonSettingKey.CART_PUSH)
        // Users who are no influencers get no influencer settings; their stored flags stay.
        val influencer = response.influencerSettings ?: return
        influencerDataStore.setValue(influencer.contentCommentPush, DeviceKey.CONTENT_COMMENT_PUSH)
        influencerDataStore.setValue(influencer.likePush, DeviceKey.LIKE_PUSH)
        influencerDataStore.setValue(influencer.followPush, DeviceKey.FOLLOW_PUSH)
        influencerDataStore.setValue(influencer.inquiryPush, DeviceKey.INQUIRY_PUSH)
        influencerDataStore.setValue(influencer.reviewPush, DeviceKey.REVIEW_PUSH)
        // SPONSORSHIP has no setter in this class, so load is the only place that writes it.
        influencerDataStore.setValue(influencer.sponsorship, DeviceKey.SPONSORSHIP)
    }

    /**
     * One flow per CommonSettingKey, in the enum's declaration order. The combiner receives only
     * the Boolean flows and no keys, so their position in the array is the only thing that ties
     * each flag to its key. Reordering or adding constants changes which flag lands where.
     */
    override fun commonSettings(): Flow<NotificationCommonData> =
        CommonSettingsCombiner(CommonSettingKey.values().map { commonDataStore.getValue(it) }.toTypedArray<Flow<Boolean>>())

    /**
     * Same as commonSettings but over every DeviceKey, SPONSORSHIP included, so the array holds
     * one flow for each influencer key.
     */
    override fun influencerSettings(): Flow<NotificationInfluencerData> =
        InfluencerSettingsCombiner(DeviceKey.values().map { influencerDataStore.getValue(it) }.toTypedArray<Flow<Boolean>>())

    /**
     * Every setter follows this order: the API call comes first, and if it throws, the exception
     * propagates and setValue is never reached. For example, a failed setLivePush(false) leaves
     * LIVE_PUSH at whatever it was before the call.
     */
    override suspend fun setLivePush(isSelected: Boolean) {
        api.setLivePushEnabled(BooleanValueRequestBody(isSelected))
        commonDataStore.setValue(isSelected, CommonSettingKey.LIVE_PUSH)
    }

    override suspend fun setMarketingPush(isSelected: Boolean) {
        api.setMarketingPushEnabled(BooleanValueRequestBody(isSelected))
        commonDataStore.setValue(isSelected, CommonSettingKey.MARKETING_PUSH)
    }

    override suspend fun setNoticePush(isSelected: Boolean) {
        api.setNoticePushEnabled(BooleanValueRequestBody(isSelected))
        commonDataStore.setValue(isSelected, CommonSettingKey.NOTICE_PUSH)
    }

    override suspend fun setPostPush(isSelected: Boolean) {
        api.setPostPushEnabled(BooleanValueRequestBody(isSelected))
        commonDataStore.setValue(isSelected, CommonSettingKey.POST_PUSH)
    }

    override suspend fun setStoryPush(isSelected: Boolean) {
        api.setStoryPushEnabled(BooleanValueRequestBody(isSelected))
        commonDataStore.setValue(isSelected, CommonSettingKey.STORY_PUSH)
    }

    override suspend fun setShoppingPush(isSelected: Boolean) {
        api.setShoppingPushEnabled(BooleanValueRequestBody(isSelected))
        commonDataStore.setValue(isSelected, CommonSettingKey.SHOPPING_PUSH)
    }

    /**
     * Another case where the names differ: the API method is setNightPushEnabled and the key is
     * NIGHT_RECOMMEND_PUSH.
     */
    override suspend fun setNightRecommendPush(isSelected: Boolean) {
        api.setNightPushEnabled(BooleanValueRequestBody(isSelected))
        commonDataStore.setValue(isSelected, CommonSettingKey.NIGHT_RECOMMEND_PUSH)
    }

    override suspend fun setKeywordPush(isSelected: Boolean) {
        api.setKeywordPushEnabled(BooleanValueRequestBody(isSelected))
        commonDataStore.setValue(isSelected, CommonSettingKey.KEYWORD_PUSH)
    }

    override suspend fun setWishPush(isSelected: Boolean) {
        api.setWishPushEnabled(BooleanValueRequestBody(isSelected))
        commonDataStore.setValue(isSelected, CommonSettingKey.WISH_PUSH)
    }

    override suspend fun setCartPush(isSelected: Boolean) {
        api.setCartPushEnabled(BooleanValueRequestBody(isSelected))
        commonDataStore.setValue(isSelected, CommonSettingKey.CART_PUSH)
    }

    /**
     * The influencer setters call the influencer endpoints and write to influencerDataStore under
     * DeviceKey. The common setters use commonDataStore and CommonSettingKey instead.
     */
    override suspend fun setContentCommentPush(isSelected: Boolean) {
        api.setInfluencerContentCommentPushEnabled(BooleanValueRequestBody(isSelected))
        influencerDataStore.setValue(isSelected, DeviceKey.CONTENT_COMMENT_PUSH)
    }

    override suspend fun setLikePush(isSelected: Boolean) {
        api.setInfluencerLikePushEnabled(BooleanValueRequestBody(isSelected))
        influencerDataStore.setValue(isSelected, DeviceKey.LIKE_PUSH)
    }

    override suspend fun setFollowPush(isSelected: Boolean) {
        api.setInfluencerFollowPushEnabled(BooleanValueRequestBody(isSelected))
        influencerDataStore.setValue(isSelected, DeviceKey.FOLLOW_PUSH)
    }

    override suspend fun setInquiryPush(isSelected: Boolean) {
        api.setInfluencerInquiryPushEnabled(BooleanValueRequestBody(isSelected))
        influencerDataStore.setValue(isSelected, DeviceKey.INQUIRY_PUSH)
    }

    override suspend fun setReviewPush(isSelected: Boolean) {
        api.setInfluencerReviewPushEnabled(BooleanValueRequestBody(isSelected))
        influencerDataStore.setValue(isSelected, DeviceKey.REVIEW_PUSH)
    }

    // Stores the marketing flag only, with no server call: ToggleMarketingNotification calls it
    // after setMarketingPush.
    override suspend fun saveSettings(isSelected: Boolean) {
        // When called after a successful setMarketingPush with the same value, this writes
        // MARKETING_PUSH a second time with that value.
        commonDataStore.setValue(isSelected, CommonSettingKey.MARKETING_PUSH)
    }
}

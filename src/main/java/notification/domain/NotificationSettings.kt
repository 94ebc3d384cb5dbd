/*
 * Bundles the use cases behind the notification dialogs, the marketing popup and the settings
 * screen as lateinit fields the caller assigns before use; reading any field before it is set
 * throws UninitializedPropertyAccessException. Apart from one pass-through getter and one
 * forwarding method, the class adds no logic, so callers reach the use cases directly.
 */
package notification.domain

import app.notification.usecase.DialogRepositoryHolder
import app.notification.usecase.DialogRepositoryWrapper
import app.notification.usecase.GetShowNotificationHomeTabDialog
import app.notification.usecase.GetShowNotificationMyTabDialog
import app.notification.usecase.UpdateLaunchShowMarketingPopup
import app.notification.usecase.UpdateShowMarketingPopup
import app.notification.usecase.NotificationSettingsAccessor
import app.notification.usecase.NotificationSettingsUseCase
import app.notification.usecase.ToggleCartNotification
import app.notification.usecase.ToggleContentCommentNotification
import app.notification.usecase.ToggleFollowNotification
import app.notification.usecase.ToggleInquiryNotification
import app.notification.usecase.ToggleKeywordNotification
import app.notification.usecase.ToggleLikeNotification
import app.notification.usecase.ToggleLiveNotification
import app.notification.usecase.ToggleMarketingNotification
import app.notification.usecase.ToggleNightRecommendNotification
import app.notification.usecase.ToggleNoticeNotification
import app.notification.usecase.TogglePostNotification
import app.notification.usecase.ToggleReviewNotification
import app.notification.usecase.ToggleShoppingNotification
import app.notification.usecase.ToggleStoryNotification
import app.notification.usecase.ToggleWishNotification
import app.usecase.UserInfoFlowUseCase

class NotificationSettings {
    /**
     * setShownNotificationMyTabDialog returns this very instance, so assigning this field also
     * changes what that getter yields.
     */
    lateinit var dialogRepositoryHolder: DialogRepositoryHolder
    lateinit var dialogRepositoryWrapper: DialogRepositoryWrapper
    lateinit var fetchMarketingPopupUseCase: UpdateLaunchShowMarketingPopup
    lateinit var getShowNotificationHomeTabDialog: GetShowNotificationHomeTabDialog
    lateinit var getShowNotificationMyTabDialog: GetShowNotificationMyTabDialog
    lateinit var updateShowMarketingPopup: UpdateShowMarketingPopup
    /** The notification preferences as the my-tab dialog's shown step writes them. */
    val setShownNotificationMyTabDialog: DialogRepositoryHolder get() = dialogRepositoryHolder

    // The user's notification settings screen: the user type, loading the settings and one toggle per setting.
    lateinit var getMyUserType: UserInfoFlowUseCase
    /**
     * loadSettings fetches the settings and getSettings reads them; the code here sets no order
     * between them, which the callers decide.
     */
    lateinit var loadSettings: NotificationSettingsUseCase
    lateinit var getSettings: NotificationSettingsAccessor
    /**
     * Fifteen toggles follow, each a separate use case type with no shared logic in this class.
     */
    lateinit var toggleCartNotification: ToggleCartNotification
    lateinit var toggleContentCommentNotification: ToggleContentCommentNotification
    lateinit var toggleFollowNotification: ToggleFollowNotification
    lateinit var toggleInquiryNotification: ToggleInquiryNotification
    lateinit var toggleKeywordNotification: ToggleKeywordNotification
    lateinit var toggleLikeNotification: ToggleLikeNotification
    lateinit var toggleLiveNotification: ToggleLiveNotification
    lateinit var toggleMarketingNotification: ToggleMarketingNotification
    lateinit var toggleNightRecommendNotification: ToggleNightRecommendNotification
    lateinit var toggleNoticeNotification: ToggleNoticeNotification
    lateinit var togglePostNotification: TogglePostNotification
    lateinit var toggleReviewNotification: ToggleReviewNotification
    lateinit var toggleShoppingNotification: ToggleShoppingNotification
    lateinit var toggleStoryNotification: ToggleStoryNotification
    lateinit var toggleWishNotification: ToggleWishNotification

    /**
     * The bare name resolves to the property here, so this forwards to that use case's invoke and
     * does not recurse into this method.
     */
    suspend fun updateShowMarketingPopup(show: Boolean) {
        updateShowMarketingPopup.invoke(show)
    }
}

/*
 * Defines a sealed set of navigation, dialog and toast requests for the profile screen. Because
 * the interface is sealed, a when over it must cover every case, so adding a case makes each such
 * when fail to compile until it handles the new one. Data-class cases compare by their field
 * values, while data-object cases are single instances.
 */
package app.profile.event

import android.graphics.Bitmap
import co.dalleno.profile.ui.profile.store.viewmodel.ProfileNavigatorViewModel
import show.grip.domain.model.ContentKeyWithCover
import show.grip.domain.model.ReportType
import show.grip.domain.model.ShareData
import story.StoryItemModel

//more dialog
sealed interface ProfileNavigationEvent {
    /**
     * Has the same fields as ShowOtherStoryMoreDialog, so only the case type tells a handler which
     * of the two dialogs to open.
     */
    data class ShowMyStoryMoreDialog(
        val story: StoryItemModel,
        val viewBitmap: Bitmap,
        val isFollowed: Boolean,
        val index: Int
    ) : ProfileNavigationEvent

    data class ShowOtherStoryMoreDialog(
        val story: StoryItemModel,
        val viewBitmap: Bitmap,
        val isFollowed: Boolean,
        val index: Int
    ) : ProfileNavigationEvent

    data class ShowShareDialog(
        val shareData: ShareData,
        val isNeedInstagramShare: Boolean
    ) : ProfileNavigationEvent

    /**
     * The callback takes a nullable ReportType and a String; lambdas compare by identity, so two
     * events built with separately created lambdas are not equal.
     */
    data class ShowContentReportDialog(
        val onClickReport: Function2<ReportType?, String, Unit>
    ) : ProfileNavigationEvent

    data class ShowCouponListDialog(
        val userId: String
    ) : ProfileNavigationEvent

    /**
     * UnfollowTarget is nested in ProfileNavigatorViewModel, so this event type depends on that
     * view model class.
     */
    data class ShowUnfollowDialog(
        val param: ProfileNavigatorViewModel.UnfollowTarget
    ) : ProfileNavigationEvent

    data class ShowFollowPromptDialog(
        val nickname: String
    ) : ProfileNavigationEvent

    /** 비로그인 사용자 로그인 유도 다이얼로그*/
    data object ShowSignInDialog : ProfileNavigationEvent

    /** 셀러 센터 게이트웨이 페이지로 전환하기 위한 URL */
    data class ShowSellerCenterWeb(
        val url: String
    ) : ProfileNavigationEvent

    // ===== Webview Related =====
    data class NavigateToProductView(
        val userId: String,
        val productId: String
    ) : ProfileNavigationEvent

    // ===== Shorts Related =====

    data class NavigateToQuickContentsPlayer(
        val contentKeyWithCover: ContentKeyWithCover
    ) : ProfileNavigationEvent

    /**
     * Unlike NavigateToQuickContentsPlayer, this case also carries a user id alongside the content
     * key and cover.
     */
    data class NavigateToContentPlayerView(
        val userId: String,
        val contentKeyWithCover: ContentKeyWithCover
    ) : ProfileNavigationEvent

    /** 쇼츠 등록실패 다이얼로그 */
    data object ShowMakeShortsErrorDialog : ProfileNavigationEvent

    // ===== Live-shorts Related =====
    /** 예약라이브 상세 스크린으로 전환 */
    data class NavigateToLiveReservationDetailView(
        val reservationId: String
    ) : ProfileNavigationEvent

    // ===== profile live Related =====
    data object NavigateToJalteTix : ProfileNavigationEvent

    /**
     * The two toast cases differ only in their type, and each carries just the text to show.
     */
    data class ShowSecondaryToast(val message: String) : ProfileNavigationEvent
    data class ShowPrimaryToast(val message: String) : ProfileNavigationEvent

    data class NavigateToInquiryByUser(
        val profileUserId: String
    ) : ProfileNavigationEvent
}

/*
 * Models the screen's navigation and UI events as a closed set of cases: payload-free objects,
 * plus data classes carrying the ids, flags or text each case needs. Because the interface is
 * sealed, a `when` over it can be exhaustive, so adding a case makes every such exhaustive `when`
 * fail to compile until it handles the new one.
 */
package shorts3

import show.grip.domain.model.ContentKeyWithCover
import show.grip.domain.model.ShareData

sealed interface ShortsNavigationEvent {
    data object NavigateUp : ShortsNavigationEvent
    data object CloseStorePanelOrNavigateUp : ShortsNavigationEvent
    data object ShowLoginDialog : ShortsNavigationEvent
    data object ShowLikeAnimation : ShortsNavigationEvent
    data class ShowErrorToast(val message: String) : ShortsNavigationEvent
    data class ShowTopToast(val message: String) : ShortsNavigationEvent
    /**
     * The "more" dialog is split into two cases: this one carries the shorts id and its published
     * flag, and the next carries the user id and blocked flag.
     */
    data class ShowMoreDialogWhenMyShorts(val shortsId: String, val isPublished: Boolean) : ShortsNavigationEvent
    data class ShowMoreDialogWhenOthersShorts(val userId: String, val isBlocked: Boolean) : ShortsNavigationEvent
    data class ShowShareDialog(val shareData: ShareData.ShortsShareData) : ShortsNavigationEvent
    /**
     * Unlike the String ids elsewhere, this id is a Long.
     */
    data class ShowUserReportDialog(val navId: Long) : ShortsNavigationEvent
    data class ShowUserBlockDialog(val userId: String) : ShortsNavigationEvent
    data class ShowCommentDialog(val shortsId: String, val ownerId: String) : ShortsNavigationEvent
    data object OpenStorePanel : ShortsNavigationEvent
    data class InitializeProfile(val ownerId: String) : ShortsNavigationEvent
    data class NavigateToHashtagShortsList(val hashtag: String) : ShortsNavigationEvent
    data class ShowCouponDialog(val shortsId: String) : ShortsNavigationEvent
    /**
     * Live and Vod carry the same payload type, so only the chosen case tells them apart.
     */
    data class NavigateToLive(val contentKeyWithCover: ContentKeyWithCover) : ShortsNavigationEvent
    data class NavigateToVod(val contentKeyWithCover: ContentKeyWithCover) : ShortsNavigationEvent
    data class NavigateToReservationDetail(val reservationId: String) : ShortsNavigationEvent
    data class ShowProductDialog(val shortsId: String) : ShortsNavigationEvent
    data object ShowSwipeGuide : ShortsNavigationEvent
}

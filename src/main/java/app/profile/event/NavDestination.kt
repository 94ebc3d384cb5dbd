/*
 * Lists every navigation target the profile feature can ask for: each dialog or screen is a data
 * class holding the arguments it needs, or a data object when it needs none. Because the interface
 * is sealed, an exhaustive `when` over it must handle every subtype, so adding one here breaks
 * such handlers until they cover it. Data classes compare by value, but ReportDialog holds a
 * lambda, which compares by reference.
 */
package app.profile.event

import show.grip.domain.model.ContentKeyWithCover
import show.grip.domain.model.MapParam
import show.grip.domain.model.ReportType
import profile.live.ProfileLiveContentItem
import co.dalleno.profile.ui.profile.store.viewmodel.ProfileNavigatorViewModel

/**
 * 네비게이션 타겟을 타입 안전하게 관리하는 Sealed Interface
 */
sealed interface NavDestination {
    // 1. 다이얼로그 (Dialogs)
    data class ReportDialog(val onClickReport: (ReportType, String) -> Unit) : NavDestination
    /**
     * Only the Long navId travels with this destination, not the reported item itself.
     * ShortsListPlay, CalviRaListPlay and ImageViewer work the same way.
     */
    data class ShortsReportDialog(val navId: Long) : NavDestination
    data class StoryReportDialog(val navId: Long) : NavDestination
    data object SellerGradeDialog : NavDestination
    /**
     * productCount travels with storyId unchecked, so a zero or negative count reaches the handler
     * as is.
     */
    data class StoryProductDialog(val storyId: String, val productCount: Int) : NavDestination
    data class StoryCommentDialog(val storyId: String, val sellerId: String) : NavDestination
    data object TranscodingErrorReasonDialog : NavDestination
    data class StoryLikeDialog(val storyId: String) : NavDestination
    data class UserCouponDialog(val userId: String) : NavDestination
    /**
     * The argument is a type nested in ProfileNavigatorViewModel, which ties this file to that
     * class.
     */
    data class UnfollowDialog(val param: ProfileNavigatorViewModel.UnfollowTarget) : NavDestination

    // 2. 화면 이동 (Navigation)
    data class Map(val param: MapParam) : NavDestination
    data class ProfileEdit(val userId: String) : NavDestination
    data class ProductDetailWeb(val param: ProfileNavigatorViewModel.ProfileNavTarget) : NavDestination
    data object WriteReview : NavDestination
    data class Review(val userId: String) : NavDestination
    data class FollowerUserList(val param: ProfileNavigatorViewModel.ProfileUserArgs) : NavDestination
    data class ReservationList(val userId: String) : NavDestination
    data object CreateLive : NavDestination
    data class LiveContentPlay(val param: ProfileNavigatorViewModel.ProfileLiveTarget) : NavDestination
    data class ContentStatistics(val content: ProfileLiveContentItem) : NavDestination
    /**
     * SettingMap carries the same MapParam as Map, so a handler can tell the two apart only by
     * subtype.
     */
    data class SettingMap(val param : MapParam) : NavDestination
    data class ContentSettings(val content: ProfileLiveContentItem) : NavDestination
    data class CalviRaListPlay(val navId: Long) : NavDestination
    data class ShortsListPlay(val navId: Long) : NavDestination
    /**
     * QuickContentsPlayer and MakeHighlight both carry a ContentKeyWithCover and differ only in
     * which target opens.
     */
    data class QuickContentsPlayer(val contentKeyWithCover: ContentKeyWithCover) : NavDestination
    data class CategoryContent(val categorySeq: Long) : NavDestination
    data object CoverTemplate : NavDestination
    data class InquiryByUser(val profileUserId: String) : NavDestination
    data object ManageInquiry : NavDestination
    /**
     * url is nullable, and nothing here fills in a value for null.
     */
    data class BusinessCenter(val url: String?) : NavDestination
    data object ShortsUpload : NavDestination
    data object JalteTix : NavDestination
    /**
     * storyId may be null, and the handler chooses what to do for null and non-null.
     */
    data class CreateStory(val storyId: String?) : NavDestination
    data class SylaLin(val shortsId: String) : NavDestination
    data class EditReservation(val reservationId: String) : NavDestination
    data class ContentsPlayer(val param: ProfileNavigatorViewModel.ContentsPlayTarget) : NavDestination
    data class ImageViewer(val navId: Long) : NavDestination
    data class MakeHighlight(val param: ContentKeyWithCover) : NavDestination
    data class HashtagStoryList(val hashtag: String) : NavDestination
    // Read by MainNavEventObserver, which opens the story's detail screen.
    data class StoryDetail(val storyId: String) : NavDestination
    /**
     * Data objects are single instances with no fields, so every MonthlySeller event equals every
     * other.
     */
    data object MonthlySeller : NavDestination
    data class ReservationDetailWeb(val reservationId: String) : NavDestination
}

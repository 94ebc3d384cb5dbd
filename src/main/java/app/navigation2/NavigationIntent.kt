/*
 * Defines a closed set of requests for screen destinations, dialogs, toasts, a sign-in prompt and
 * a scroll-to-top signal. Because the interface is sealed, a `when` over it can be exhaustive, so
 * adding a case makes each such `when` handle it. Most cases are data classes or data objects, so
 * two requests with equal payloads compare equal. ShowShareDialog is a plain class with its
 * equality written out by hand.
 */
package app.navigation2

import analytics.AnalyticsEvent
import app.model5.ReportDomain
import show.grip.domain.model.ContentKeyWithCover
import show.grip.domain.model.PlayType
import show.grip.domain.model.Referrer
import show.grip.domain.model.ShareData

sealed interface NavigationIntent {
    data class NavigateToReservationDetailView(val reservationId: String) : NavigationIntent
    data class NavigateToImageViewer(val navId: Long) : NavigationIntent
    data class NavigateToUserPage(val userId: String) : NavigationIntent
    data class NavigateToWelveNorPage(val tagSeq: Long) : NavigationIntent
    data class NavigateToPopularShortsPage(val tagSeq: Long) : NavigationIntent
    data class NavigateToStoryList(val storyId: String?) : NavigationIntent
    /**
     * Both player destinations carry the same FeedContentPlayModel, so only the case chosen tells
     * which player is requested.
     */
    data class NavigateToContentPlayerPage(
        val content: FeedContentPlayModel,
    ) : NavigationIntent

    data object NavigateToShortsList : NavigationIntent
    data class NavigateToShortsPlayerPage(
        val content: FeedContentPlayModel,
    ) : NavigationIntent

    data class NavigateToHashtagStoryList(val hashtag: String) : NavigationIntent
    data object NavigateToPopularContentPage : NavigationIntent
    data class NavigateToLive(
        val contentKeyWithCover: ContentKeyWithCover,
    ) : NavigationIntent

    data class NavigateFromScheme(
        val scheme: String,
    ) : NavigationIntent

    data object ShowSignInDialog : NavigationIntent

    data class ShowPositiveToast(val message: String) : NavigationIntent
    data class ShowNegativeToast(val message: String) : NavigationIntent

    // Dialogs
    data class ShowReportDialog(val navId: Long) : NavigationIntent
    data class ShowProductDialog(
        val playType: PlayType,
        val referrer: Referrer,
    ) : NavigationIntent

    class ShowShareDialog(val shareData: ShareData) : NavigationIntent {
        /**
         * Fixed at true for every instance, so it is not a constructor argument and never varies.
         */
        val isNeedInstagramShare = true

        /**
         * Both sides always hold true for isNeedInstagramShare, so in practice equality rests only
         * on shareData.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ShowShareDialog) return false
            if (shareData != other.shareData) return false
            return isNeedInstagramShare == other.isNeedInstagramShare
        }

        /**
         * With the flag true, Boolean.hashCode() gives 1231, so the result is 1231 + 31 ×
         * shareData.hashCode(), and equal instances hash equally.
         */
        override fun hashCode(): Int = isNeedInstagramShare.hashCode() + shareData.hashCode() * 31

        override fun toString(): String =
            "ShowShareDialog(shareData=$shareData, isNeedInstagramShare=$isNeedInstagramShare)"
    }

    data class ShowStoryLikeDialog(val storyId: String) : NavigationIntent
    data class ShowStoryCommentListDialog(val storyId: String, val sellerId: String) : NavigationIntent

    /**
     * Unlike ShowShareDialog, this takes isNeedInstagramShare from its caller, so it can be false
     * here.
     */
    data class ShowMoreDialog(
        val userId: String,
        val shareData: ShareData,
        val isNeedInstagramShare: Boolean,
        val reportParamDomain: ReportDomain,
        val parameter: AnalyticsEvent,
        val viewId: String,
        val isRecommend: Boolean,
        val feedId: String,
        val id: String,
        val feedType: String,
    ) : NavigationIntent

    data object ScrollToTop : NavigationIntent
}

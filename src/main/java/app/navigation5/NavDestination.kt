/*
 * Models each screen, dialog or outside target the app can navigate to as one sealed family of
 * destinations, each subclass carrying only the arguments that target needs. Targets without
 * arguments are data objects, so each is a single instance. The rest are data classes whose
 * constructor values drive equality, hashing, copy and string form. Several also expose a fixed
 * shareType declared in the class body, and WebUrl replaces the generated string form.
 */
package app.navigation5

import android.net.Uri
import co.dalleno.common.grip.logger.model.PageLogReferrer
import show.grip.domain.model.ContentKeyWithCover
import show.grip.domain.model.LiveType
import show.grip.domain.model.Referrer
import show.grip.domain.model.ShareData
import show.grip.domain.model.SwitchMainTabParam
import show.grip.domain.model.Theme
import show.grip.domain.model.UserPageTabType
import app.model7.CustomerServiceEmailInfo

/**
 * Because the class is sealed, a when expression over NavDestination can be exhaustive without an
 * else branch, so adding a subclass makes such expressions fail to compile until they handle it.
 */
sealed class NavDestination {
    data class Undefined(
        val cause: String
    ) : NavDestination()
    data object Setting : NavDestination()
    /** The settings of a user who is not signed in. */
    data object GuestSetting : NavDestination()

    /** A link whose required parameter is missing or malformed; [parameter] names it. */
    data class InvalidParameter(
        val parameter: String
    ) : NavDestination()

    /**
     * Only isAfterLoginRequired has a default (false), so every other flag and the theme must be
     * passed explicitly; tabParam may be null.
     */
    data class InAppBrowser(
        val url: String,
        val isLoginRequired: Boolean,
        val isCloseButtonVisible: Boolean,
        val isShareButtonVisible: Boolean,
        val isNotificationCheckRequired: Boolean,
        val theme: Theme,
        val tabParam: SwitchMainTabParam<*>?,
        val isAfterLoginRequired: Boolean = false,
    ) : NavDestination()
    data object Streamer : NavDestination()
    data object MyCoupons : NavDestination()
    data object Notice : NavDestination()
    data object DiscoverSchedule : NavDestination()
    data object DiscoverCategory : NavDestination()
    data object ModifyMail : NavDestination()
    data object OrderAndDelivery : NavDestination()
    data object NotificationSetting : NavDestination()
    data object Event : NavDestination()

    /**
     * isSingleTop defaults to false, so MainTab(param) equals MainTab(param, false).
     */
    data class MainTab(val tabParam: SwitchMainTabParam<*>,
                       val isSingleTop: Boolean = false): NavDestination()

    data object Notification : NavDestination()
    data object KeywordSetting : NavDestination()

    /**
     * commentSeq and sharedFrom are nullable here, while StoryDetailComment requires a commentSeq.
     */
    data class QuickPlay(
        val contentKey: ContentKeyWithCover,
        val referrer: PageLogReferrer,
        val commentSeq: Long?,
        val sharedFrom: Int?,
        val referrerUniqueId: String?,
        val shareType: ShareData.ShareType
    ) : NavDestination()

    data class PlayShortsByTag(
        val navId: Long
    ) : NavDestination() {
        // shareType is declared in the body, not the constructor, so it is INVALID for every
        // instance and is left out of the generated equals, hashCode, copy and toString;
        // PlayShortsByTag(5) equals any other PlayShortsByTag(5).
        val shareType: ShareData.ShareType = ShareData.ShareType.INVALID
    }

    data class QuickPlayShorts(
        val navId: Long,
        val shortsId: String,
        val sharedFrom: Int?,
        val referrerUniqueId: String?
    ) : NavDestination() {
        /**
         * Same body-level rule: every QuickPlayShorts reports SHORT whatever its constructor
         * values.
         */
        val shareType: ShareData.ShareType = ShareData.ShareType.SHORT
    }

    data class ShortsListByTag(val tagSeq: Int) : NavDestination()

    data class StoryDetail(val storyId: String, val sharedFrom: Int?, val referrerUniqueId: String?) : NavDestination() {
        val shareType: ShareData.ShareType = ShareData.ShareType.STORY
    }

    data class StoryDetailComment(val storyId: String, val commentSeq: Long, val sharedFrom: Int?, val referrerUniqueId: String?) : NavDestination() {
        val shareType: ShareData.ShareType = ShareData.ShareType.INVALID
    }

    data class UserPage(val userId: String, val tabType: UserPageTabType, val sharedFrom: Int?, val referrerUniqueId: String?) : NavDestination() {
        val shareType: ShareData.ShareType = ShareData.ShareType.USER
    }

    data class EditSellerProfile(
        val userId: String
    ) : NavDestination()

    /**
     * schemeUrl defaults to null, so LoginDialog() can be built with no arguments.
     */
    data class LoginDialog(
        val schemeUrl: String? = null
    ) : NavDestination()

    data class ProductDetail(
        val productId: String,
        val referrer: Referrer,
        val sharedFrom: Int?,
        val referrerUniqueId: String?
    ) : NavDestination() {
        val shareType: ShareData.ShareType = ShareData.ShareType.PRODUCT
    }

    data class ContentShareDialog(
        val shareData: ShareData
    ) : NavDestination()

    data class GarteTo(
        val productId: String,
        val contentId: String
    ) : NavDestination()

    data class MailReport(
        val mailInfo: CustomerServiceEmailInfo
    ) : NavDestination()

    data class ExternalBrowser(val uri: Uri) : NavDestination()
    data class ProductReview(val tab: String?) : NavDestination()

    data class ReviewDetail(
        val reviewSeq: Long,
        val commentSeq: Long?
    ) : NavDestination()

    data class CategoryDetail(val categorySeq: Long) : NavDestination()

    data class ContentTag(val tagSeq: Long) : NavDestination()

    data class ProductTag(val tagSeq: Long) : NavDestination()

    data class CreateLive(val type: LiveType) : NavDestination()

    data class ChannelIoChat(val chatId: String) : NavDestination()
    data object MyHistory : NavDestination()
    data object MyOneOnOneInquiryHistory : NavDestination()
    data object SellerRanking : NavDestination()
    data object DiscoverRecommendChannel : NavDestination()
    data class ProductExhibition(val exhibitionSeq: Long) : NavDestination()
    data class HashtagStoryList(val hashtag: String): NavDestination()

    data class StoryList(val storyType: Int, val userId: String?) : NavDestination()

    /**
     * The whole queryParams map takes part in equality, so two GripRun values with the same
     * inviteCode but different parameters are not equal.
     */
    data class GripRun(
        val inviteCode: String,
        val queryParams: Map<String, String>,
        val sharedFrom: Int?,
        val referrerUniqueId: String?
    ) : NavDestination() {
        val shareType: ShareData.ShareType = ShareData.ShareType.GRIP_FARM

        // Like shareType, fragment is a body property, so it is the same for every instance and
        // cannot be set through the constructor or copy.
        val fragment: String = ""
    }

    data class WelveViaCampaign(val campaignId: String) : NavDestination()
    data object WelveViaHome : NavDestination()

    data class ReservationDetail(
        val reservationId: String,
        val sharedFrom: Int?,
        val referrerUniqueId: String?
    ) : NavDestination() {
        val shareType: ShareData.ShareType = ShareData.ShareType.LIVE_RESERVATION
    }

    data class UserFollowers(val userId: String, val sort: String?) : NavDestination()
    data class UserFollowings(val userId: String, val sort: String?) : NavDestination()

    /**
     * Only toString is replaced; equals, hashCode and copy are still generated from url, so
     * WebUrl("a") prints as "a)" yet still equals another WebUrl("a").
     */
    data class WebUrl(val url: String) : NavDestination() {
        // String form has no class-name prefix, only the url and a closing parenthesis
        override fun toString(): String = "$url)"
    }
}

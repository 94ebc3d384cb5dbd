/*
 * Implements UserStoreNavigator by turning each navigation request into an event object and
 * posting it on one SingleLiveEvent field. It does no navigation itself, so whatever observes
 * these fields has to act on them. Each method builds its event from its arguments and posts on
 * exactly one field. Destinations shown in a web page share webEvent and are told apart by the
 * WebFragmentArgs and WebDestinationType pair they carry. The post* methods relay a raw id or
 * number without wrapping it in an event type.
 */
package show.grip.presentation.userstore

import android.app.Application
import app.viewmodel2.BaseViewModel
import bookmark.BookmarkEvent
import chat.ChatEvent
import co.dalleno.common.grip.logger.model.PageLogReferrer
import config.Config
import livedata.SingleLiveEvent
import map.MapEvent
import app.feed.argument.ArgumentStore as NavigationArgument
import product.ProductEvent
import profile.UserProfileEvent
import report.ReportEvent
import review.ReviewEvent
import show.grip.domain.model.ContentKeyWithCover
import show.grip.domain.model.MapParam
import show.grip.domain.model.Referrer
import show.grip.domain.model.WebDestinationType
import show.grip.presentation.quickcontentsplay.QuickContentsPlayEvent
import show.grip.presentation.quickcontentsplay.QuickContentsPlayNavDestFragment
import show.grip.presentation.usercontentsplay.UserContentsPlayEvent
import show.grip.presentation.usercontentsplay.UserContentsPlayNavDestFragment
import show.grip.presentation.web.fullscreen.WebFragmentArgs
import web.WebEvent

class UserStoreNavigatorViewModel(application: Application, navigationArgument: NavigationArgument) : BaseViewModel(application), UserStoreContract.UserStoreNavigator {
    val anyEvent = SingleLiveEvent<Any>()
    val userProfileEvent = SingleLiveEvent<UserProfileEvent>()
    /**
     * userIdEvent, targetUserIdEvent and otherUserIdEvent each carry a bare user id, posted by
     * postUserId, postTargetUserId and postOtherUserId. An observer can tell an id's role only by
     * which field fired.
     */
    val userIdEvent = SingleLiveEvent<String?>()
    val reviewEvent = SingleLiveEvent<ReviewEvent>()
    val bookmarkEvent = SingleLiveEvent<BookmarkEvent?>()
    val productEvent = SingleLiveEvent<ProductEvent?>()
    val userContentsPlayEvent = SingleLiveEvent<UserContentsPlayEvent?>()
    val quickContentsPlayEvent = SingleLiveEvent<QuickContentsPlayEvent?>()
    val mapEvent = SingleLiveEvent<MapEvent?>()
    val chatEvent = SingleLiveEvent<ChatEvent?>()
    val targetUserIdEvent = SingleLiveEvent<String?>()
    /**
     * Shared by openInquiryBySeller, openMonthlySeller and openReservationDetail, so an observer
     * must branch on the WebDestinationType inside each event.
     */
    val webEvent = SingleLiveEvent<WebEvent?>()
    val reportEvent = SingleLiveEvent<ReportEvent?>()
    val otherUserIdEvent = SingleLiveEvent<String?>()
    /**
     * This is the only Long channel here; it is fed solely by postLongValue.
     */
    val longValueEvent = SingleLiveEvent<Long>()

    override fun openUserProfile(userId: String) {
        userProfileEvent.postValue(UserProfileEvent(userId))
    }

    /**
     * The referrer type is restricted to Referrer.Profile, so every product page opened through
     * this method is attributed to a profile.
     */
    override fun openProductDetail(productId: String, referrer: Referrer.Profile) {
        productEvent.postValue(ProductEvent(productId, referrer))
    }

    override fun openInquiryBySeller() {
        webEvent.postValue(WebEvent(WebFragmentArgs.InquiryBySeller, WebDestinationType.InquiryBySeller))
    }

    override fun openReview(userId: String) {
        reviewEvent.postValue(ReviewEvent(userId))
    }

    override fun openMonthlySeller() {
        webEvent.postValue(WebEvent(WebFragmentArgs.MonthlySeller, WebDestinationType.MonthlySeller))
    }

    override fun openReport(userId: String) {
        val config = Config
        // The second and third ReportEvent arguments are fixed, so every report from this
        // navigator carries null and 3 whatever the caller passes.
        reportEvent.postValue(ReportEvent(userId, null, 3))
    }

    override fun openMap(param: MapParam) {
        mapEvent.postValue(MapEvent(param))
    }

    override fun openChat(userId: String, storeName: String?) {
        // The third ChatEvent argument is always null from this navigator, and storeName may also
        // be null.
        chatEvent.postValue(ChatEvent(userId, storeName, null))
    }

    override fun openReservationDetail(reservationId: String) {
        // Unlike the other web destinations, ReservationDetail carries the reservation id inside
        // its WebDestinationType.
        webEvent.postValue(WebEvent(WebFragmentArgs.ReservationDetail, WebDestinationType.ReservationDetail(reservationId)))
    }

    override fun openBookmark(userId: String) {
        bookmarkEvent.postValue(BookmarkEvent(userId))
    }

    override fun postUserId(userId: String) {
        userIdEvent.postValue(userId)
    }

    override fun openUserContentsPlay(
            initialContent: ContentKeyWithCover,
            userId: String,
            referrer: PageLogReferrer.Page
    ) {
        // Builds the play screen's Param with named arguments, passing the content, user id and
        // referrer through unchanged.
        userContentsPlayEvent.postValue(UserContentsPlayEvent(UserContentsPlayNavDestFragment.Param(
                initialContent = initialContent,
                userId = userId,
                referrer = referrer
        )))
    }

    override fun openQuickContentsPlay(
            initialContent: ContentKeyWithCover,
            userId: String,
            referrer: PageLogReferrer.Page
    ) {
        // Param is built positionally from initialContent and referrer only, with three null slots
        // between them and true as the final argument.
        quickContentsPlayEvent.postValue(QuickContentsPlayEvent(QuickContentsPlayNavDestFragment.Param(
                initialContent,
                null,
                null,
                null,
                referrer,
                true
        )))
    }

    override fun postLongValue(value: Long) {
        longValueEvent.postValue(value)
    }

    override fun postOtherUserId(userId: String) {
        otherUserIdEvent.postValue(userId)
    }

    override fun postTargetUserId(userId: String) {
        targetUserIdEvent.postValue(userId)
    }
}

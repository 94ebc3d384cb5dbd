/*
 * Implements MyShoppingNavigator by turning each navigation request into an argument object posted
 * on one of the public event fields; nothing here moves between screens itself. Most web pages go
 * through the single webDestinationEvent, each as a WebFragmentNavArgs that pairs a
 * WebFragmentArgs entry with the WebDestinationType of the same name, so anything observing that
 * field has to tell the pages apart by those arguments. Profile, seller profile, history, contact
 * and user selection each have their own typed field. The four emit methods post on Any-typed
 * signal fields that carry no data; only the fact that they fired matters.
 */
package show.grip.presentation.main.mypage.myshopping

import android.app.Application
import app.callbacks3.EditProfileNavArgs
import livedata.SingleLiveEvent as ObservableValue
import extensions.post as postEvent
import app.nav.history.MyHistoryNavDestFragmentArgs
import app.profile.compose.ProfileEditFragmentArgs
import app.rx.adapter.WebFragmentNavArgs
import app.viewmodel2.BaseViewModel
import show.grip.domain.model.MyHistoryPageTabType
import show.grip.domain.model.Referrer
import show.grip.domain.model.WebDestinationType
import show.grip.presentation.web.fullscreen.WebFragmentArgs
import user.navigation.FollowingUserListFragmentArgs

class MyShoppingNavigatorViewModel(application: Application) : BaseViewModel(application), MyShoppingNavigator {

    /**
     * Posts the bare id string on userIdEvent. openUserProfile takes the same id but wraps it in
     * nav args and uses a separate field, so the two are observed independently.
     */
    override fun selectUser(userId: String) {
        userIdEvent.postValue(userId)
    }

    override fun openUserProfile(userId: String) {
        userProfileEvent.postValue(EditProfileNavArgs(userId))
    }

    /**
     * The requested tab travels inside the history args, so the history screen gets it as its
     * starting tab rather than through a later call.
     */
    override fun openHistory(initialTab: MyHistoryPageTabType) {
        historyTabEvent.postValue(MyHistoryNavDestFragmentArgs(initialTab))
    }

    /**
     * Uses ProfileEditFragmentArgs, not the EditProfileNavArgs of openUserProfile. Both take only
     * the user id, but they reach observers on different fields.
     */
    override fun openSellerProfile(userId: String) {
        sellerProfileEvent.postValue(ProfileEditFragmentArgs(userId))
    }

    /**
     * The first of the parameterless web openers. Each builds its args from two matching
     * constants, so adding a page means choosing both a WebFragmentArgs entry and a
     * WebDestinationType.
     */
    override fun openMyGrade() {
        webDestinationEvent.postValue(
            WebFragmentNavArgs(
                WebFragmentArgs.MyGrade,
                WebDestinationType.MyGrade
            )
        )
    }

    override fun openMyPoint() {
        webDestinationEvent.postValue(
            WebFragmentNavArgs(
                WebFragmentArgs.MyPoint,
                WebDestinationType.MyPoint
            )
        )
    }

    override fun openPurchasedBoosters() {
        webDestinationEvent.postValue(
            WebFragmentNavArgs(
                WebFragmentArgs.MyPurchasedBoosters,
                WebDestinationType.MyPurchasedBoosters
            )
        )
    }

    /**
     * ProductDetail is one of the destination types that carries data. Product id and referrer sit
     * inside the destination type, while the WebFragmentArgs part stays a fixed constant.
     */
    override fun openProductDetail(productId: String, referrer: Referrer) {
        webDestinationEvent.postValue(
            WebFragmentNavArgs(
                WebFragmentArgs.ProductDetail,
                WebDestinationType.ProductDetail(
                    productId,
                    referrer
                )
            )
        )
    }

    override fun openCouponList() {
        webDestinationEvent.postValue(
            WebFragmentNavArgs(
                WebFragmentArgs.CouponList,
                WebDestinationType.CouponList
            )
        )
    }

    /**
     * The review destination is built with null for its only argument, so this path passes no
     * identifying value to the web page.
     */
    override fun openProductReviews() {
        webDestinationEvent.postValue(
            WebFragmentNavArgs(
                WebFragmentArgs.ProductReviews,
                WebDestinationType.ProductReviews(null)
            )
        )
    }

    override fun openEvent() {
        webDestinationEvent.postValue(
            WebFragmentNavArgs(
                WebFragmentArgs.Event,
                WebDestinationType.Event
            )
        )
    }

    override fun openInquiry() {
        webDestinationEvent.postValue(
            WebFragmentNavArgs(
                WebFragmentArgs.Inquiry,
                WebDestinationType.Inquiry
            )
        )
    }

    override fun openYouthProtectionPolicy() {
        webDestinationEvent.postValue(
            WebFragmentNavArgs(
                WebFragmentArgs.YouthProtectionPolicy,
                WebDestinationType.YouthProtectionPolicy
            )
        )
    }

    override fun openPrivacyPolicy() {
        webDestinationEvent.postValue(
            WebFragmentNavArgs(
                WebFragmentArgs.PrivacyPolicy,
                WebDestinationType.PrivacyPolicy
            )
        )
    }

    override fun openTermsOfService() {
        webDestinationEvent.postValue(
            WebFragmentNavArgs(
                WebFragmentArgs.TermsOfService,
                WebDestinationType.TermsOfService
            )
        )
    }

    override fun openLocationPolicy() {
        webDestinationEvent.postValue(
            WebFragmentNavArgs(
                WebFragmentArgs.LocationPolicy,
                WebDestinationType.LocationPolicy
            )
        )
    }

    override fun openServiceOperationPolicy() {
        webDestinationEvent.postValue(
            WebFragmentNavArgs(
                WebFragmentArgs.ServiceOperationPolicy,
                WebDestinationType.ServiceOperationPolicy
            )
        )
    }

    /**
     * The method name and the constant names differ here: it opens TermsOfServiceForSeller.
     */
    override fun openSellerTerms() {
        webDestinationEvent.postValue(
            WebFragmentNavArgs(
                WebFragmentArgs.TermsOfServiceForSeller,
                WebDestinationType.TermsOfServiceForSeller
            )
        )
    }

    override fun openTermsOfPaidService() {
        webDestinationEvent.postValue(
            WebFragmentNavArgs(
                WebFragmentArgs.TermsOfPaidService,
                WebDestinationType.TermsOfPaidService
            )
        )
    }

    override fun openOrderAndDelivery() {
        webDestinationEvent.postValue(
            WebFragmentNavArgs(
                WebFragmentArgs.OrderAndDelivery,
                WebDestinationType.OrderAndDelivery
            )
        )
    }

    override fun openBusinessLicense() {
        webDestinationEvent.postValue(
            WebFragmentNavArgs(
                WebFragmentArgs.BusinessLicense,
                WebDestinationType.BusinessLicense
            )
        )
    }

    /**
     * postEvent sends a signal with no payload, so observers of reloadSignal, closeSignal,
     * refreshSignal and finishSignal learn only that the signal was raised.
     */
    override fun emitReload() {
        reloadSignal.postEvent()
    }

    override fun emitClose() {
        closeSignal.postEvent()
    }

    override fun emitRefresh() {
        refreshSignal.postEvent()
    }

    override fun emitFinish() {
        finishSignal.postEvent()
    }

    override fun openShippingManagement() {
        webDestinationEvent.postValue(
            WebFragmentNavArgs(
                WebFragmentArgs.ShippingManagement,
                WebDestinationType.ShippingManagement
            )
        )
    }

    /**
     * There is one field per kind of request. Observers must subscribe to each field they care
     * about, because a request posted on one field is never repeated on another.
     */
    val userProfileEvent = ObservableValue<EditProfileNavArgs>()
    val sellerProfileEvent = ObservableValue<ProfileEditFragmentArgs>()
    val refreshSignal = ObservableValue<Any>()
    val reloadSignal = ObservableValue<Any>()
    val closeSignal = ObservableValue<Any>()
    val finishSignal = ObservableValue<Any>()
    val historyTabEvent = ObservableValue<MyHistoryNavDestFragmentArgs>()
    val userIdEvent = ObservableValue<String>()
    /**
     * contactEvent is filled only by openContact below, which is declared after the fields.
     */
    val contactEvent = ObservableValue<FollowingUserListFragmentArgs>()
    val webDestinationEvent = ObservableValue<WebFragmentNavArgs>()

    /**
     * userName may be null and is passed through as given. The third FollowingUserListFragmentArgs
     * argument is always null from this entry point.
     */
    override fun openContact(userId: String, userName: String?) {
        contactEvent.postValue(FollowingUserListFragmentArgs(userId, userName, null))
    }
}

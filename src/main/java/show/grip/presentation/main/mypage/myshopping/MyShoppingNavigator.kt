/*
 * Declares each navigation request and screen signal the my-shopping screen can ask for, as calls
 * with no return value; an implementer decides what each one does.
 */
package show.grip.presentation.main.mypage.myshopping

import show.grip.domain.model.MyHistoryPageTabType
import show.grip.domain.model.Referrer

/** The my-shopping screen's navigation requests, as `MyShoppingNavigatorViewModel` answers them. */
interface MyShoppingNavigator {
    fun selectUser(userId: String)
    fun openUserProfile(userId: String)
    fun openHistory(initialTab: MyHistoryPageTabType)
    fun openSellerProfile(userId: String)
    fun openMyGrade()
    fun openMyPoint()
    fun openPurchasedBoosters()
    fun openProductDetail(productId: String, referrer: Referrer)
    fun openCouponList()
    fun openProductReviews()
    fun openEvent()
    fun openInquiry()
    fun openYouthProtectionPolicy()
    fun openPrivacyPolicy()
    fun openTermsOfService()
    fun openLocationPolicy()
    fun openServiceOperationPolicy()
    fun openSellerTerms()
    fun openTermsOfPaidService()
    fun openOrderAndDelivery()
    fun openBusinessLicense()
    /**
     * The four emit calls take no target, unlike the open calls.
     */
    fun emitReload()
    fun emitClose()
    fun emitRefresh()
    fun emitFinish()
    fun openShippingManagement()
    /**
     * Only the user id is required here; userName may be null.
     */
    fun openContact(userId: String, userName: String?)
}

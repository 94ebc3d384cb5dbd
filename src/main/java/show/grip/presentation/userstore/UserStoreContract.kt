/*
 * Groups the user store screen's contract types; the one here, UserStoreNavigator, lists the pages
 * the store screen can open and the values each one needs.
 */
package show.grip.presentation.userstore

import co.dalleno.common.grip.logger.model.PageLogReferrer
import show.grip.domain.model.ContentKeyWithCover
import show.grip.domain.model.MapParam
import show.grip.domain.model.Referrer

/** The user store screen's parts. */
interface UserStoreContract {
    /** Where the store screen can lead: each call becomes one event of [UserStoreNavigatorViewModel]. */
    interface UserStoreNavigator {
        fun openUserProfile(userId: String)
        /**
         * The referrer is typed as Referrer.Profile, so a product detail opened from the store
         * always carries a profile referrer.
         */
        fun openProductDetail(productId: String, referrer: Referrer.Profile)
        fun openInquiryBySeller()
        fun openReview(userId: String)
        fun openMonthlySeller()
        fun openReport(userId: String)
        fun openMap(param: MapParam)
        /**
         * storeName is nullable, unlike the ids, so an implementation has to handle a store with
         * no name.
         */
        fun openChat(userId: String, storeName: String?)
        fun openReservationDetail(reservationId: String)
        fun openBookmark(userId: String)
        fun postUserId(userId: String)
        /**
         * This and openQuickContentsPlay take the same arguments: the content to start from, the
         * store owner's id and the page referrer.
         */
        fun openUserContentsPlay(initialContent: ContentKeyWithCover, userId: String, referrer: PageLogReferrer.Page)
        fun openQuickContentsPlay(initialContent: ContentKeyWithCover, userId: String, referrer: PageLogReferrer.Page)
        fun postLongValue(value: Long)
        fun postOtherUserId(userId: String)
        fun postTargetUserId(userId: String)
    }
}

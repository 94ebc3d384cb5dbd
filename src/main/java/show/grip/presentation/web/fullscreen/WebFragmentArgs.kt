/*
 * Describes how a full-screen web page is framed, as one closed set of Parcelable values: an
 * optional group id, a literal title or a string-resource title, a Theme, a ButtonType for each
 * side of the header, and whether the page sits in a dialog. Default, OpenUrl and Tips take some
 * or all of these answers as constructor values, while every data object returns fixed constants
 * from getters. Since the class is sealed, any when expression over WebFragmentArgs used as a
 * value must cover every subtype, so adding one breaks such expressions until they handle it. Only
 * constructor properties are written into a Parcel, so getter-backed values are recomputed after a
 * restore rather than stored.
 */
package show.grip.presentation.web.fullscreen

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize
import show.grip.R
import show.grip.domain.model.ButtonType
import show.grip.domain.model.Theme

@Keep
sealed class WebFragmentArgs : Parcelable {
    /**
     * Only Default can make groupId or title non-null, and every other subtype returns null for
     * both. titleId is the other way to name the page: an R.string id rather than text, so it
     * needs a Context to become a visible string. It is null in Default unless passed, in OpenUrl
     * and Tips, and in the untitled objects such as GripRun or MapWeb.
     */
    abstract val groupId: Long?
    abstract val title: String?
    abstract val titleId: Int?
    abstract val theme: Theme
    /**
     * The fixed subtypes use BACK on the left except GalnoToStatistics, DormantAccountResult,
     * StoreTabHotDeal, SettingMap, MapWeb and GripRun, which use NONE. Default may carry any
     * value, and OpenUrl always uses BACK.
     */
    abstract val leftButtonType: ButtonType
    /**
     * Among the fixed subtypes the right side is NONE unless stated otherwise: CLOSE for
     * GalnoToStatistics, DormantAccountResult, SettingMap, MapWeb and RequestEntrance, CART for
     * ProductDetail and SHARE for ReservationDetail. Default and OpenUrl let the caller choose.
     */
    abstract val rightButtonType: ButtonType
    /**
     * Only Tips can report true here, because Default, OpenUrl and every data object return false
     * from a getter.
     */
    abstract val isInDialog: Boolean

    /**
     * Every constructor value has a default, so Default() yields null ids and titles, Theme.WHITE,
     * BACK on the left and NONE on the right. That is the common header of the fixed objects
     * below, but without a title. As a data class, its equals, hashCode, copy and Parcel content
     * cover exactly these six values. For example, Default(title = "A") equals Default(title =
     * "A", theme = Theme.WHITE), because WHITE is already the default.
     */
    @Keep
    @Parcelize
    data class Default(
        override val groupId: Long? = null,
        override val title: String? = null,
        override val titleId: Int? = null,
        override val theme: Theme = Theme.WHITE,
        override val leftButtonType: ButtonType = ButtonType.BACK,
        override val rightButtonType: ButtonType = ButtonType.NONE
    ) : WebFragmentArgs() {
        /**
         * This is a getter, not a constructor parameter, so copy cannot change it, equals ignores
         * it and the Parcel never stores it; every Default reports false.
         */
        override val isInDialog: Boolean
            get() = false
    }

    /**
     * The caller chooses only the theme and the right button. Everything else is fixed: no group,
     * no title of either kind, BACK on the left and no dialog. Two OpenUrl values are equal
     * exactly when theme and rightButtonType both match, since those are its only constructor
     * properties and hence also its only parceled data.
     */
    @Keep
    @Parcelize
    data class OpenUrl(
        override val theme: Theme,
        override val rightButtonType: ButtonType
    ) : WebFragmentArgs() {
        /**
         * This getter and the ones below return constants on every call, so they take no part in
         * equals, hashCode or the Parcel.
         */
        override val groupId: Long?
            get() = null

        override val title: String?
            get() = null

        override val titleId: Int?
            get() = null

        override val leftButtonType: ButtonType
            get() = ButtonType.BACK

        override val isInDialog: Boolean
            get() = false
    }

    /**
     * Tips is the only subtype whose isInDialog comes from the caller, and that flag is its only
     * stored and compared value. So Tips(true) and Tips(false) are the only two distinct Tips
     * values, and the rest of the header is the same for both.
     */
    @Keep
    @Parcelize
    data class Tips(override val isInDialog: Boolean) : WebFragmentArgs() {
        override val groupId: Long?
            get() = null

        override val title: String?
            get() = null

        override val titleId: Int?
            get() = null

        /**
         * Theme.NONE is also used by CouponListSending and GripRun; the other subtypes use WHITE,
         * BLACK or HOTDEAL.
         */
        override val theme: Theme
            get() = Theme.NONE

        override val leftButtonType: ButtonType
            get() = ButtonType.BACK

        override val rightButtonType: ButtonType
            get() = ButtonType.NONE
    }

    @Keep
    @Parcelize
    data object Notice : WebFragmentArgs() {
        override val groupId: Long?
            get() = null

        override val title: String?
            get() = null

        /**
         * The string resource is resolved against the current configuration, so the shown title
         * follows the app's resources, not this code.
         */
        override val titleId: Int?
            get() = R.string.title_notice

        override val theme: Theme
            get() = Theme.WHITE

        override val leftButtonType: ButtonType
            get() = ButtonType.BACK

        override val rightButtonType: ButtonType
            get() = ButtonType.NONE

        override val isInDialog: Boolean
            get() = false
    }

    /**
     * FAQ has the same fixed shape as Notice, so any difference in how the two pages look comes
     * only from titleId, plus whatever callers do after checking which object they were given.
     */
    @Keep
    @Parcelize
    data object FAQ : WebFragmentArgs() {
        override val groupId: Long?
            get() = null

        override val title: String?
            get() = null

        override val titleId: Int?
            get() = R.string.title_faq

        override val theme: Theme
            get() = Theme.WHITE

        override val leftButtonType: ButtonType
            get() = ButtonType.BACK

        override val rightButtonType: ButtonType
            get() = ButtonType.NONE

        override val isInDialog: Boolean
            get() = false
    }

    /**
     * Inquiry has the Notice shape; it differs from InquiryBySeller and InquiryByUser only by its
     * title resource.
     */
    @Keep
    @Parcelize
    data object Inquiry : WebFragmentArgs() {
        override val groupId: Long?
            get() = null

        override val title: String?
            get() = null

        override val titleId: Int?
            get() = R.string.title_inquiry

        override val theme: Theme
            get() = Theme.WHITE

        override val leftButtonType: ButtonType
            get() = ButtonType.BACK

        override val rightButtonType: ButtonType
            get() = ButtonType.NONE

        override val isInDialog: Boolean
            get() = false
    }

    /**
     * InquiryBySeller has the Notice shape with its own title resource.
     */
    @Keep
    @Parcelize
    data object InquiryBySeller : WebFragmentArgs() {
        override val groupId: Long?
            get() = null

        override val title: String?
            get() = null

        override val titleId: Int?
            get() = R.string.title_inquiry_by_seller

        override val theme: Theme
            get() = Theme.WHITE

        override val leftButtonType: ButtonType
            get() = ButtonType.BACK

        override val rightButtonType: ButtonType
            get() = ButtonType.NONE

        override val isInDialog: Boolean
            get() = false
    }

    /**
     * ShippingManagement has the Notice shape with its own title resource.
     */
    @Keep
    @Parcelize
    data object ShippingManagement : WebFragmentArgs() {
        override val groupId: Long?
            get() = null

        override val title: String?
            get() = null

        override val titleId: Int?
            get() = R.string.title_shipping_management

        override val theme: Theme
            get() = Theme.WHITE

        override val leftButtonType: ButtonType
            get() = ButtonType.BACK

        override val rightButtonType: ButtonType
            get() = ButtonType.NONE

        override val isInDialog: Boolean
            get() = false
    }

    /**
     * YouthProtectionPolicy has the Notice shape with its own title resource.
     */
    @Keep
    @Parcelize
    data object YouthProtectionPolicy : WebFragmentArgs() {
        override val groupId: Long?
            get() = null

        override val title: String?
            get() = null

        override val titleId: Int?
            get() = R.string.title_youth_protection_policy

        override val theme: Theme
            get() = Theme.WHITE

        override val leftButtonType: ButtonType
            get() = ButtonType.BACK

        override val rightButtonType: ButtonType
            get() = ButtonType.NONE

        override val isInDialog: Boolean
            get() = false
    }

    /**
     * TermsOfService has the Notice shape; TermsOfServiceForSeller and TermsOfPaidService differ
     * from it only by titleId.
     */
    @Keep
    @Parcelize
    data object TermsOfService : WebFragmentArgs() {
        override val groupId: Long?
            get() = null

        override val title: String?
            get() = null

        override val titleId: Int?
            get() = R.string.title_terms_of_service

        override val theme: Theme
            get() = Theme.WHITE

        override val leftButtonType: ButtonType
            get() = ButtonType.BACK

        override val rightButtonType: ButtonType
            get() = ButtonType.NONE

        override val isInDialog: Boolean
            get() = false
    }

    /**
     * LocationPolicy shares title_location_policy with AgreeLocationPolicy, and every other getter
     * matches too. All six properties of the two objects are therefore equal, so code that must
     * tell them apart has to check the object or its type, not its properties.
     */
    @Keep
    @Parcelize
    data object LocationPolicy : WebFragmentArgs() {
        override val groupId: Long?
            get() = null

        override val title: String?
            get() = null

        override val titleId: Int?
            get() = R.string.title_location_policy

        override val theme: Theme
            get() = Theme.WHITE

        override val leftButtonType: ButtonType
            get() = ButtonType.BACK

        override val rightButtonType: ButtonType
            get() = ButtonType.NONE

        override val isInDialog: Boolean
            get() = false
    }

    /**
     * AgreeLocationPolicy has property values identical to LocationPolicy; the distinct type is
     * the only difference.
     */
    @Keep
    @Parcelize
    data object AgreeLocationPolicy : WebFragmentArgs() {
        override val groupId: Long?
            get() = null

        override val title: String?
            get() = null

        override val titleId: Int?
            get() = R.string.title_location_policy

        override val theme: Theme
            get() = Theme.WHITE

        override val leftButtonType: ButtonType
            get() = ButtonType.BACK

        override val rightButtonType: ButtonType
            get() = ButtonType.NONE

        override val isInDialog: Boolean
            get() = false
    }

    /**
     * TermsOfPaidService has the Notice shape with its own title resource.
     */
    @Keep
    @Parcelize
    data object TermsOfPaidService : WebFragmentArgs() {
        override val groupId: Long?
            get() = null

        override val title: String?
            get() = null

        override val titleId: Int?
            get() = R.string.title_terms_of_paid_service

        override val theme: Theme
            get() = Theme.WHITE

        override val leftButtonType: ButtonType
            get() = ButtonType.BACK

        override val rightButtonType: ButtonType
            get() = ButtonType.NONE

        override val isInDialog: Boolean
            get() = false
    }

    /**
     * AgreeToCollectPrivacy has the Notice shape with its own title resource.
     */
    @Keep
    @Parcelize
    data object AgreeToCollectPrivacy : WebFragmentArgs() {
        override val groupId: Long?
            get() = null

        override val title: String?
            get() = null

        override val titleId: Int?
            get() = R.string.title_agree_to_collect_privacy

        override val theme: Theme
            get() = Theme.WHITE

        override val leftButtonType: ButtonType
            get() = ButtonType.BACK

        override val rightButtonType: ButtonType
            get() = ButtonType.NONE

        override val isInDialog: Boolean
            get() = false
    }

    /**
     * AgreeToCollectPrivacyCollectedForServicePolicy returns exactly the same values as
     * PrivacyCollectedForServicePolicy further down, including the shared title resource, so only
     * the object itself tells them apart.
     */
    @Keep
    @Parcelize
    data object AgreeToCollectPrivacyCollectedForServicePolicy : WebFragmentArgs() {
        override val groupId: Long?
            get() = null

        override val title: String?
            get() = null

        override val titleId: Int?
            get() = R.string.title_privacy_collected_for_service_policy

        override val theme: Theme
            get() = Theme.WHITE

        override val leftButtonType: ButtonType
            get() = ButtonType.BACK

        override val rightButtonType: ButtonType
            get() = ButtonType.NONE

        override val isInDialog: Boolean
            get() = false
    }

    /**
     * ProductReviews has the Notice shape with its own title resource.
     */
    @Keep
    @Parcelize
    data object ProductReviews : WebFragmentArgs() {
        override val groupId: Long?
            get() = null

        override val title: String?
            get() = null

        override val titleId: Int?
            get() = R.string.title_product_reviews

        override val theme: Theme
            get() = Theme.WHITE

        override val leftButtonType: ButtonType
            get() = ButtonType.BACK

        override val rightButtonType: ButtonType
            get() = ButtonType.NONE

        override val isInDialog: Boolean
            get() = false
    }

    /**
     * OrderAndDelivery has the Notice shape with its own title resource.
     */
    @Keep
    @Parcelize
    data object OrderAndDelivery : WebFragmentArgs() {
        override val groupId: Long?
            get() = null

        override val title: String?
            get() = null

        override val titleId: Int?
            get() = R.string.title_order_and_delivery
        override val theme: Theme
            get() = Theme.WHITE

        override val leftButtonType: ButtonType
            get() = ButtonType.BACK

        override val rightButtonType: ButtonType
            get() = ButtonType.NONE

        override val isInDialog: Boolean
            get() = false
    }

    /**
     * This object is titled but uses a BLACK theme, no left button and CLOSE on the right.
     * SettingMap and MapWeb share that header but have no title. Its title resource is
     * title_live_cast_statistics.
     */
    @Keep
    @Parcelize
    data object GalnoToStatistics : WebFragmentArgs() {
        override val groupId: Long?
            get() = null

        override val title: String?
            get() = null

        override val titleId: Int?
            get() = R.string.title_live_cast_statistics

        override val theme: Theme
            get() = Theme.BLACK

        override val leftButtonType: ButtonType
            get() = ButtonType.NONE

        override val rightButtonType: ButtonType
            get() = ButtonType.CLOSE

        override val isInDialog: Boolean
            get() = false
    }

    /**
     * MyPoint has the Notice shape with its own title resource.
     */
    @Keep
    @Parcelize
    data object MyPoint : WebFragmentArgs() {
        override val groupId: Long?
            get() = null

        override val title: String?
            get() = null

        override val titleId: Int?
            get() = R.string.title_my_point

        override val theme: Theme
            get() = Theme.WHITE

        override val leftButtonType: ButtonType
            get() = ButtonType.BACK

        override val rightButtonType: ButtonType
            get() = ButtonType.NONE

        override val isInDialog: Boolean
            get() = false
    }

    /**
     * MyGrade differs from the Notice shape only in its BLACK theme, which gives it the same
     * header as Event.
     */
    @Keep
    @Parcelize
    data object MyGrade : WebFragmentArgs() {
        override val groupId: Long?
            get() = null

        override val title: String?
            get() = null

        override val titleId: Int?
            get() = R.string.title_my_grade

        override val theme: Theme
            get() = Theme.BLACK

        override val leftButtonType: ButtonType
            get() = ButtonType.BACK

        override val rightButtonType: ButtonType
            get() = ButtonType.NONE

        override val isInDialog: Boolean
            get() = false
    }

    /**
     * Cart has the Notice shape with its own title resource.
     */
    @Keep
    @Parcelize
    data object Cart : WebFragmentArgs() {
        override val groupId: Long?
            get() = null

        override val title: String?
            get() = null

        override val titleId: Int?
            get() = R.string.title_cart

        override val theme: Theme
            get() = Theme.WHITE

        override val leftButtonType: ButtonType
            get() = ButtonType.BACK

        override val rightButtonType: ButtonType
            get() = ButtonType.NONE

        override val isInDialog: Boolean
            get() = false
    }

    /**
     * ProductDetail is the only subtype whose right button is fixed to CART; the rest of its
     * header follows the Notice shape.
     */
    @Keep
    @Parcelize
    data object ProductDetail : WebFragmentArgs() {
        override val groupId: Long?
            get() = null

        override val title: String?
            get() = null

        override val titleId: Int?
            get() = R.string.title_product

        override val theme: Theme
            get() = Theme.WHITE

        override val leftButtonType: ButtonType
            get() = ButtonType.BACK

        override val rightButtonType: ButtonType
            get() = ButtonType.CART

        override val isInDialog: Boolean
            get() = false
    }

    /**
     * ProductSelection shares title_product_selection with ProductImageSelection, and all other
     * values match, so the two are equal in every property.
     */
    @Keep
    @Parcelize
    data object ProductSelection : WebFragmentArgs() {
        override val groupId: Long?
            get() = null

        override val title: String?
            get() = null

        override val titleId: Int?
            get() = R.string.title_product_selection

        override val theme: Theme
            get() = Theme.WHITE

        override val leftButtonType: ButtonType
            get() = ButtonType.BACK

        override val rightButtonType: ButtonType
            get() = ButtonType.NONE

        override val isInDialog: Boolean
            get() = false
    }

    /**
     * ProductImageSelection has values identical to ProductSelection; only the object identity
     * differs.
     */
    @Keep
    @Parcelize
    data object ProductImageSelection : WebFragmentArgs() {
        override val groupId: Long?
            get() = null

        override val title: String?
            get() = null

        override val titleId: Int?
            get() = R.string.title_product_selection

        override val theme: Theme
            get() = Theme.WHITE

        override val leftButtonType: ButtonType
            get() = ButtonType.BACK

        override val rightButtonType: ButtonType
            get() = ButtonType.NONE

        override val isInDialog: Boolean
            get() = false
    }

    /**
     * CouponList has the Notice shape with its own title resource.
     */
    @Keep
    @Parcelize
    data object CouponList : WebFragmentArgs() {
        override val groupId: Long?
            get() = null

        override val title: String?
            get() = null

        override val titleId: Int?
            get() = R.string.title_coupon_list

        override val theme: Theme
            get() = Theme.WHITE

        override val leftButtonType: ButtonType
            get() = ButtonType.BACK

        override val rightButtonType: ButtonType
            get() = ButtonType.NONE

        override val isInDialog: Boolean
            get() = false
    }

    /**
     * DormantAccountResult has no title, no left button and CLOSE on the right. It is the only
     * subtype that pairs CLOSE with Theme.WHITE, since the other CLOSE objects are BLACK.
     */
    @Keep
    @Parcelize
    data object DormantAccountResult : WebFragmentArgs() {
        override val groupId: Long?
            get() = null

        override val title: String?
            get() = null

        override val titleId: Int?
            get() = null

        override val theme: Theme
            get() = Theme.WHITE

        override val leftButtonType: ButtonType
            get() = ButtonType.NONE

        override val rightButtonType: ButtonType
            get() = ButtonType.CLOSE

        override val isInDialog: Boolean
            get() = false
    }

    /**
     * CouponListSending has no title, Theme.NONE, BACK on the left, NONE on the right and no
     * dialog. These are the same six values Tips(false) reports, so comparing properties cannot
     * tell the two apart.
     */
    @Keep
    @Parcelize
    data object CouponListSending : WebFragmentArgs() {
        override val groupId: Long?
            get() = null

        override val title: String?
            get() = null

        override val titleId: Int?
            get() = null

        override val theme: Theme
            get() = Theme.NONE

        override val leftButtonType: ButtonType
            get() = ButtonType.BACK

        override val rightButtonType: ButtonType
            get() = ButtonType.NONE

        override val isInDialog: Boolean
            get() = false
    }

    /**
     * StoreTabHotDeal is the only subtype using Theme.HOTDEAL, and it sets no title and no button
     * on either side.
     */
    @Keep
    @Parcelize
    data object StoreTabHotDeal : WebFragmentArgs() {
        override val groupId: Long?
            get() = null

        override val title: String?
            get() = null

        override val titleId: Int?
            get() = null

        override val theme: Theme
            get() = Theme.HOTDEAL

        override val leftButtonType: ButtonType
            get() = ButtonType.NONE

        override val rightButtonType: ButtonType
            get() = ButtonType.NONE

        override val isInDialog: Boolean
            get() = false
    }

    /**
     * NearByContent has a BLACK theme with BACK on the left, NONE on the right and no title, like
     * Event but untitled.
     */
    @Keep
    @Parcelize
    data object NearByContent : WebFragmentArgs() {
        override val groupId: Long?
            get() = null

        override val title: String?
            get() = null

        override val titleId: Int?
            get() = null

        override val theme: Theme
            get() = Theme.BLACK

        override val leftButtonType: ButtonType
            get() = ButtonType.BACK

        override val rightButtonType: ButtonType
            get() = ButtonType.NONE

        override val isInDialog: Boolean
            get() = false
    }

    /**
     * Event differs from the Notice shape only by the BLACK theme.
     */
    @Keep
    @Parcelize
    data object Event : WebFragmentArgs() {
        override val groupId: Long?
            get() = null

        override val title: String?
            get() = null

        override val titleId: Int?
            get() = R.string.title_event

        override val theme: Theme
            get() = Theme.BLACK

        override val leftButtonType: ButtonType
            get() = ButtonType.BACK

        override val rightButtonType: ButtonType
            get() = ButtonType.NONE

        override val isInDialog: Boolean
            get() = false
    }

    /**
     * ReservationDetail is the only subtype with SHARE as its right button, and it pairs that with
     * a BLACK theme and BACK on the left.
     */
    @Keep
    @Parcelize
    data object ReservationDetail : WebFragmentArgs() {
        override val groupId: Long?
            get() = null

        override val title: String?
            get() = null

        override val titleId: Int?
            get() = R.string.title_reservation_detail

        override val theme: Theme
            get() = Theme.BLACK

        override val leftButtonType: ButtonType
            get() = ButtonType.BACK

        override val rightButtonType: ButtonType
            get() = ButtonType.SHARE

        override val isInDialog: Boolean
            get() = false
    }

    /**
     * SettingMap and MapWeb return identical values: no title, BLACK theme, no left button and
     * CLOSE on the right.
     */
    @Keep
    @Parcelize
    data object SettingMap : WebFragmentArgs() {
        override val groupId: Long?
            get() = null

        override val title: String?
            get() = null

        override val titleId: Int?
            get() = null

        override val theme: Theme
            get() = Theme.BLACK

        override val leftButtonType: ButtonType
            get() = ButtonType.NONE

        override val rightButtonType: ButtonType
            get() = ButtonType.CLOSE

        override val isInDialog: Boolean
            get() = false
    }

    /**
     * MapWeb has the same values as SettingMap, so only the object itself distinguishes them.
     */
    @Keep
    @Parcelize
    data object MapWeb : WebFragmentArgs() {
        override val groupId: Long?
            get() = null

        override val title: String?
            get() = null

        override val titleId: Int?
            get() = null

        override val theme: Theme
            get() = Theme.BLACK

        override val leftButtonType: ButtonType
            get() = ButtonType.NONE

        override val rightButtonType: ButtonType
            get() = ButtonType.CLOSE

        override val isInDialog: Boolean
            get() = false
    }

    /**
     * PrivacyCollectedForServicePolicy matches AgreeToCollectPrivacyCollectedForServicePolicy in
     * every property.
     */
    @Keep
    @Parcelize
    data object PrivacyCollectedForServicePolicy : WebFragmentArgs() {
        override val groupId: Long?
            get() = null

        override val title: String?
            get() = null

        override val titleId: Int?
            get() = R.string.title_privacy_collected_for_service_policy

        override val theme: Theme
            get() = Theme.WHITE

        override val leftButtonType: ButtonType
            get() = ButtonType.BACK

        override val rightButtonType: ButtonType
            get() = ButtonType.NONE

        override val isInDialog: Boolean
            get() = false
    }

    /**
     * PrivacyPolicy has the Notice shape with its own title resource.
     */
    @Keep
    @Parcelize
    data object PrivacyPolicy : WebFragmentArgs() {
        override val groupId: Long?
            get() = null

        override val title: String?
            get() = null

        override val titleId: Int?
            get() = R.string.title_privacy_policy

        override val theme: Theme
            get() = Theme.WHITE

        override val leftButtonType: ButtonType
            get() = ButtonType.BACK

        override val rightButtonType: ButtonType
            get() = ButtonType.NONE

        override val isInDialog: Boolean
            get() = false
    }

    /**
     * InquiryByUser has the Notice shape with its own title resource.
     */
    @Keep
    @Parcelize
    data object InquiryByUser : WebFragmentArgs() {
        override val groupId: Long?
            get() = null

        override val title: String?
            get() = null

        override val titleId: Int?
            get() = R.string.title_inquiry_by_user

        override val theme: Theme
            get() = Theme.WHITE

        override val leftButtonType: ButtonType
            get() = ButtonType.BACK

        override val rightButtonType: ButtonType
            get() = ButtonType.NONE

        override val isInDialog: Boolean
            get() = false
    }

    /**
     * BusinessLicense has the Notice shape with its own title resource.
     */
    @Keep
    @Parcelize
    data object BusinessLicense : WebFragmentArgs() {
        override val groupId: Long?
            get() = null

        override val title: String?
            get() = null

        override val titleId: Int?
            get() = R.string.title_business_license

        override val theme: Theme
            get() = Theme.WHITE

        override val leftButtonType: ButtonType
            get() = ButtonType.BACK

        override val rightButtonType: ButtonType
            get() = ButtonType.NONE

        override val isInDialog: Boolean
            get() = false
    }

    /**
     * TermsOfServiceForSeller has the Notice shape with its own title resource.
     */
    @Keep
    @Parcelize
    data object TermsOfServiceForSeller : WebFragmentArgs() {
        override val groupId: Long?
            get() = null

        override val title: String?
            get() = null

        override val titleId: Int?
            get() = R.string.title_terms_of_service_for_seller

        override val theme: Theme
            get() = Theme.WHITE

        override val leftButtonType: ButtonType
            get() = ButtonType.BACK

        override val rightButtonType: ButtonType
            get() = ButtonType.NONE

        override val isInDialog: Boolean
            get() = false
    }

    /**
     * MyPurchasedBoosters has the Notice shape with its own title resource.
     */
    @Keep
    @Parcelize
    data object MyPurchasedBoosters : WebFragmentArgs() {
        override val groupId: Long?
            get() = null

        override val title: String?
            get() = null

        override val titleId: Int?
            get() = R.string.title_my_purchased_boosters

        override val theme: Theme
            get() = Theme.WHITE

        override val leftButtonType: ButtonType
            get() = ButtonType.BACK

        override val rightButtonType: ButtonType
            get() = ButtonType.NONE

        override val isInDialog: Boolean
            get() = false
    }

    /**
     * UsePrivacyForMarketing has the Notice shape with its own title resource.
     */
    @Keep
    @Parcelize
    data object UsePrivacyForMarketing : WebFragmentArgs() {
        override val groupId: Long?
            get() = null

        override val title: String?
            get() = null

        override val titleId: Int?
            get() = R.string.title_use_privacy_for_marketing

        override val theme: Theme
            get() = Theme.WHITE

        override val leftButtonType: ButtonType
            get() = ButtonType.BACK

        override val rightButtonType: ButtonType
            get() = ButtonType.NONE

        override val isInDialog: Boolean
            get() = false
    }

    /**
     * ServiceOperationPolicy has the Notice shape with its own title resource.
     */
    @Keep
    @Parcelize
    data object ServiceOperationPolicy : WebFragmentArgs() {
        override val groupId: Long?
            get() = null

        override val title: String?
            get() = null

        override val titleId: Int?
            get() = R.string.title_service_operation_policy

        override val theme: Theme
            get() = Theme.WHITE

        override val leftButtonType: ButtonType
            get() = ButtonType.BACK

        override val rightButtonType: ButtonType
            get() = ButtonType.NONE

        override val isInDialog: Boolean
            get() = false
    }

    /**
     * MonthlySeller has the Notice shape with its own title resource.
     */
    @Keep
    @Parcelize
    data object MonthlySeller : WebFragmentArgs() {
        override val groupId: Long?
            get() = null

        override val title: String?
            get() = null

        override val titleId: Int?
            get() = R.string.title_monthly_seller

        override val theme: Theme
            get() = Theme.WHITE

        override val leftButtonType: ButtonType
            get() = ButtonType.BACK

        override val rightButtonType: ButtonType
            get() = ButtonType.NONE

        override val isInDialog: Boolean
            get() = false
    }

    /**
     * StoryProduct has the Notice shape with its own title resource.
     */
    @Keep
    @Parcelize
    data object StoryProduct : WebFragmentArgs() {
        override val groupId: Long?
            get() = null

        override val title: String?
            get() = null

        override val titleId: Int?
            get() = R.string.title_story_product

        override val theme: Theme
            get() = Theme.WHITE

        override val leftButtonType: ButtonType
            get() = ButtonType.BACK

        override val rightButtonType: ButtonType
            get() = ButtonType.NONE

        override val isInDialog: Boolean
            get() = false
    }

    /**
     * GripRun is the barest configuration: no title, and NONE for the theme and both buttons. It
     * differs from StoreTabHotDeal only in its theme.
     */
    @Keep
    @Parcelize
    data object GripRun : WebFragmentArgs() {
        override val groupId: Long?
            get() = null

        override val title: String?
            get() = null

        override val titleId: Int?
            get() = null

        override val theme: Theme
            get() = Theme.NONE

        override val leftButtonType: ButtonType
            get() = ButtonType.NONE

        override val rightButtonType: ButtonType
            get() = ButtonType.NONE

        override val isInDialog: Boolean
            get() = false
    }

    /**
     * RequestEntrance is the only data object that fixes both BACK on the left and CLOSE on the
     * right. It uses a BLACK theme and no title.
     */
    @Keep
    @Parcelize
    data object RequestEntrance : WebFragmentArgs() {
        override val groupId: Long?
            get() = null

        override val title: String?
            get() = null

        override val titleId: Int?
            get() = null

        override val theme: Theme
            get() = Theme.BLACK

        override val leftButtonType: ButtonType
            get() = ButtonType.BACK

        override val rightButtonType: ButtonType
            get() = ButtonType.CLOSE

        override val isInDialog: Boolean
            get() = false
    }
}

/*
 * Names each kind of message a web page posts to the app. Each constant above UNKNOWN pairs with
 * the string the page sends as its method, written as the constant's name in lower camel case: for
 * example, OPEN_PRODUCT_TIME_MACHINE pairs with "openProductTimeMachine". Each subclass of
 * WebCallbackData passes one constant to its base constructor, and that constant is what its
 * method field holds.
 */
package show.grip.domain.model

import androidx.annotation.Keep

/**
 * The "method" of a web callback. The code is the string the page sends; an unmatched code is read
 * as UNKNOWN (see WebCallbackMethodDeserializer).
 */
@Keep
enum class WebCallbackMethod(val code: String) {
    ALERT_CART_ADDED("alertCartAdded"),
    APPSFLYER_LOG_EVENT("appsflyerLogEvent"),
    CLOSE("close"),
    CLOSE_ALL("closeAll"),
    CLOSE_TO_PARENT("closeToParent"),
    CREATE_RESERVATION("createReservation"),
    EDIT_FLASH_PRODUCT("editFlashProduct"),
    FACEBOOK_LOG_EVENT("facebookLogEvent"),
    FIREBASE_LOG_EVENT("firebaseLogEvent"),
    FIREBASE_SET_USER_PROPERTY("firebaseSetUserProperty"),
    GENERATE_INVITE_ONE_LINK_AND_SHARE("generateInviteOneLinkAndShare"),
    GO_TO_CART("goToCart"),
    IN_APP_REVIEW("inAppReview"),
    LOGIN("login"),
    OPEN("open"),
    OPEN_CONTENT("openContent"),
    OPEN_FULL_SCREEN("openFullScreen"),
    OPEN_PRODUCT_HISTORY("openProductHistory"),
    OPEN_PRODUCT_TIME_MACHINE("openProductTimeMachine"),
    OPEN_PROFILE("openProfile"),
    OPEN_SHARE("openShare"),
    OPEN_SHORTS("openShorts"),
    OUT_LINK("outLink"),
    PRODUCT_CATEGORY_FILTER("productCategoryFilter"),
    REFRESH_CART_COUNT("refreshCartCount"),
    REFRESH_INQUIRY_COUNT("refreshInquiryCount"),
    REFRESH_TOKEN("refreshToken"),
    REQUEST_POST_NOTI_PERMISSION_STATUS("requestPostNotiPermissionStatus"),
    SALEABLE_PRODUCT_LIST("saleableProductList"),
    SCHEME("scheme"),
    SELECT_PRODUCT_IMAGE_URL("selectProductImageUrl"),
    SEND_COUPON("sendCoupon"),
    SEND_KAKAO_LINK("sendKakaoLink"),
    SET_FOLLOWING("setFollowing"),
    SET_LOCATION("setLocation"),
    SET_RESERVATION_PUSH("setReservationPush"),
    SET_TITLE("setTitle"),
    SHOW_TOAST("showToast"),
    SMS_AUTH("smsAuth"),
    TURN_ON_POST_NOTI_PERMISSION("turnOnPostNotiPermission"),
    /**
     * The tag of UserLocationWebCallbackData, whose Param carries the shortAddress the page set.
     */
    USER_LOCATION("userLocation"),
    /**
     * The tag of WishWebCallbackData, which carries a single isWished flag in its Param.
     */
    WISH("wish"),
    UNKNOWN(""),
    ;
}

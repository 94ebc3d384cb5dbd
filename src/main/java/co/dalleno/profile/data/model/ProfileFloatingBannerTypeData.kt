package co.dalleno.profile.data.model

import androidx.annotation.Keep

/**
 * `ProfileFloatingBannerTypeData`는 플로팅 배너의 유형을 정의합니다.
 *
 * 이 열거형은 각 플로팅 배너가 어떤 종류인지 구분하기 위한 코드를 포함합니다.
 * 플로팅 배너는 상품, 쿠폰, 라이브 방송과 관련된 광고 또는 알림을 화면에 표시하는 데 사용됩니다.
 *
 * @property code 각 배너 유형을 구분하기 위한 문자열 코드 값
 */
@Keep
enum class ProfileFloatingBannerTypeData(
    val code: String
) {

    /** 타입 ##### 알 수 없음 */
    UNKNOWN(""),

    /** 타입 ##### 쿠폰 */
    COUPON(code = "coupon"),

    /** 타입 ##### 상품 */
    PRODUCT(code = "product"),

    /** 타입 ##### 라이브 */
    LIVE(code = "live"),

    /** 타입 ##### 라이브 예약*/
    LIVE_RESERVATION(code = "reservation");

    /**
     * Empty companion kept so that extension functions, such as a code lookup, can hang off the
     * type; UNKNOWN's empty code is its fallback value.
     */
    companion object
}

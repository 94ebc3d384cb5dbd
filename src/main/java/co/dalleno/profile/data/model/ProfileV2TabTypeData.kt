package co.dalleno.profile.data.model

import androidx.annotation.Keep

/**
 * ### Profile V2 탭의 종류를 정의합니다.
 *
 * @property code 각 탭을 구분하기 위한 코드 값
 */
@Keep
enum class ProfileV2TabTypeData(
    val code: String
) {

    /** 알 수 없음 */
    UNKNOWN(""),

    /** 홈 */
    HOME(code = "home"),

    /** 상품 */
    PRODUCT(code = "product"),

    /** 라이브 */
    LIVE(code = "live"),

    /** 클립 */
    SHORTS(code = "shorts"),

    /** 피드 */
    STORY(code = "story"),

    /** 정보 */
    INFO(code = "info");

    /**
     * Empty companion so extensions can be attached; note SHORTS uses code "shorts" and STORY uses
     * "story".
     */
    companion object
}

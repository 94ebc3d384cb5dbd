package co.dalleno.profile.data.model

import androidx.annotation.Keep

/**
 * 판매자의 등급을 정의합니다.
 *
 * @property code 각 등급을 구분하기 위한 코드 값
 */
@Keep
enum class SellerGradeTypeData(val code: Int) {

    /** 유효하지 않은 값 */
    UNKNOWN(0),

    /** 스톤 */
    STONE(10),

    /** 브론즈 */
    BRONZE(20),

    /** 펄 */
    PEARL(30),

    /** 실버 */
    SILVER(40),

    /** 골드 */
    GOLD(50),

    /** 루비 */
    RUBY(60),

    /** 다이아몬드 */
    DIAMOND(70);

    /**
     * Grades step by 10 in ascending rank; the empty companion lets extension lookups be added
     * elsewhere.
     */
    companion object
}

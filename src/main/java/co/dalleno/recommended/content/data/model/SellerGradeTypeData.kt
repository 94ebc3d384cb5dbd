/*
 * Defines seller grades in ascending order, each code ten above the previous one, from UNKNOWN at
 * 0 to DIAMOND at 70.
 */
package co.dalleno.recommended.content.data.model

import androidx.annotation.Keep

/**
 * 판매자 등급 관리
 */
@Keep
enum class SellerGradeTypeData(val code: Int) {

    UNKNOWN(0),

    STONE(10),

    BRONZE(20),

    PEARL(30),

    SILVER(40),

    GOLD(50),

    RUBY(60),

    DIAMOND(70);

    companion object
}

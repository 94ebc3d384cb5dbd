/*
 * Seller grades with codes spaced by ten, from STONE at 10 to DIAMOND at 70.
 */
package show.grip.domain.model

import androidx.annotation.Keep

@Keep
enum class SellerGradeType(val code: Int) {
    UNKNOWN(0),
    STONE(10),
    BRONZE(20),
    PEARL(30),
    SILVER(40),
    GOLD(50),
    RUBY(60),
    DIAMOND(70),
    ;

    companion object {
        /**
         * Only exact codes match, so 25 returns UNKNOWN rather than BRONZE.
         */
        fun findByCode(code: Int) = values().firstOrNull { it.code == code } ?: UNKNOWN
    }
}

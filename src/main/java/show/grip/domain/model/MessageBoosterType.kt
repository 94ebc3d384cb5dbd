/*
 * Booster kinds whose code strings equal their constant names.
 */
package show.grip.domain.model

import androidx.annotation.Keep

@Keep
enum class MessageBoosterType(val code: String) {

    UNKNOWN("UNKNOWN"), // unknown
    CLAP("CLAP"), // 박수
    VITAMIN("VITAMIN"), // 비타민
    COFFEE("COFFEE"), // 커피
    ENERGY_DRINK("ENERGY_DRINK"), // 에너지드링크
    COCKTAIL("COCKTAIL"), // 칵테일
    MONEY_GUN("MONEY_GUN"), // 돈총
    ;

    companion object {
        /**
         * Matching is case-sensitive, so an unmatched code such as "clap" falls back to CLAP
         * rather than UNKNOWN.
         */
        fun fromCode(code: String) = entries.find { it.code == code } ?: CLAP
    }
}
